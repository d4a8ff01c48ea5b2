/*
 * An empty public class with no fields or methods.
 */
package com.ralvetro.gameserver.MessageServices;

public class AuthMessageService {
}
