/*
 * Keeps one process-wide holder, created on the first getInstance call, for an Apache HTTP cookie
 * store and a separately set LoginCookie; no code here links the two.
 */
package com.eltatro.util;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

public class CookieCache {

    private static CookieCache instance;
    
    private LoginCookie cookie;
    private CookieStore store;

    /**
     * The store starts empty and is never replaced after construction.
     */
    private CookieCache() {
        this.setCookieStore(new BasicCookieStore());
    }

    /**
     * Scans the store in order and returns the value of the first cookie whose name matches
     * exactly, or null when none does.
     */
    public String get(String name) {
        List<Cookie> cookies = this.getCookieStore().getCookies();
        Cookie cookie = null;
        for (int i = 0; i < cookies.size(); i++) {
            cookie = cookies.get(i);
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return null;
    }
    private void setCookieStore(CookieStore cookieStore) {
        this.store = cookieStore;
    }

    public CookieStore getCookieStore() {
        return store;
    }
    
    public static CookieCache getInstance() {
	if (instance == null) {
	    instance = new CookieCache();
	}
	return instance;
    }
    
    public void setCookie(LoginCookie cookie) {
        this.cookie = cookie;
    }
    
    public LoginCookie getCookie() {
        return cookie;
    }
}
