// Stand-in for the AppDynamics EUM runtime's @DontObfuscate (the runtime is not served here); not the real thing.
// It only marks a class to be kept by name.
package com.appdynamics.eumagent.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {
}
