/*
 * Runs as a program: main hands the class to run, which executes its test through JUnit, prints
 * any failure traces and exits with 0 on success or 1 otherwise. The test starts MainActivity and
 * turns each input line into a reflective call on LunplayGameSDK.instance(), passing every
 * argument as a String.
 */
package com.syrovio.global;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android (Robolectric) opens MainActivity, then each line of standard input,
 * "method arg1 arg2 ...", is called on LunplayGameSDK.instance() as Unity's scripts would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    public static void main(String[] args) {
        run(UnityHost.class);
    }

    /** Runs a Robolectric class outside surefire; Robolectric leaves a thread running, hence exit. */
    public static void run(Class<?> host) {
        // With this set, Robolectric instruments Android classes at run time instead of using
        // prebuilt jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(host);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("MainActivity started");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Trimming first stops leading spaces from making an empty first word; an empty line
            // still yields one empty word, which matches no method and reaches the no-call
            // message.
            String[] words = line.trim().split("\\s+");
            Object[] values = Arrays.copyOfRange(words, 1, words.length);
            boolean called = false;
            // Every public method whose name and argument count match is invoked, so "pay gem1
            // Gems 0.99 1" calls pay with four strings; a matching method that takes anything
            // other than String makes invoke throw.
            for (Method method : LunplayGameSDK.class.getMethods()) {
                if (method.getName().equals(words[0]) && method.getParameterCount() == values.length) {
                    method.invoke(LunplayGameSDK.instance(), values);
                    called = true;
                }
            }
            if (!called) {
                System.out.println("LunplayGameSDK has no call: " + line);
            }
        }
    }
}
