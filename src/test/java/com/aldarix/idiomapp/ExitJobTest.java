package com.aldarix.idiomapp;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/**
 * A13: 退出 on ExitApp posts the notification and ends the process. AppManager.AppExit calls
 * System.exit, so ExitRun runs in a JVM of its own and its exit code is read here.
 */
public class ExitJobTest {

	@Test
	public void exitPostsNotificationAndEndsTheProcess() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-Drobolectric.usePreinstrumentedJars=false", "-cp", System.getProperty("java.class.path"),
				"org.junit.runner.JUnitCore", ExitRun.class.getName()).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(out, 0, process.waitFor());
		assertTrue(out, out.contains("notifications: 1"));
	}
}
