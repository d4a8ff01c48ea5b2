/*
 * Holds a single public string constant that identifies the agent build.
 */
package com.appdynamics.eumagent.runtime;

@DontObfuscate
public class AgentVersion {

    public static final String AGENT_VERSION = "ff27c3e58006c6367c244d547984f122c032ee53";
}
