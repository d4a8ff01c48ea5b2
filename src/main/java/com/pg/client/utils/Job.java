package com.pg.client.utils;

/**
 * Job is interface to work on job.
 *
 * <br><br> use : <br> <code>
 *  public class MyJob implements Job{  <br>
 *      public void doJob() { <br>
 * 		// My job <br>
 * 	}; <br>
 *  }; <br> </code>
 *
 */
public interface Job {

    /* do job. */
    public void doJob() throws Exception;
}
