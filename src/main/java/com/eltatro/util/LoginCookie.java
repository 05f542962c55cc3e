package com.eltatro.util;

/**
 * The login session cookie that CookieCache holds apart from its cookie store. No caller reads
 * anything from it, so it has no members.
 */
public class LoginCookie {
}
