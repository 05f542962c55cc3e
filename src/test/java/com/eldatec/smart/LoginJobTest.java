package com.eldatec.smart;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoginJobTest extends AppTestBase {

    @Test
    public void job1_logIn() throws Exception {
        Activity home = login("demo", "Demo1234");
        assertTrue(home instanceof PlexiceActivity);
    }
}
