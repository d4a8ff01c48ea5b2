package com.ralvetro.gameserver.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use this annotation to tag a "message handler" method. The type of its first
 * parameter is the message class it gets mapped to. A Boolean result tells whether
 * the message was processed; a null result counts as processed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MessageHandlerTag {
}
