package com.dorrinex.hurryjump;
import static org.junit.Assert.assertEquals;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void t() { assertEquals("Hurry Jump", RuntimeEnvironment.getApplication().getString(R.string.app_name)); }
}
