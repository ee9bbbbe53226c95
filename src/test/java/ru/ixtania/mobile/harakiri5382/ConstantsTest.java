/*
 * Checks that the generated build constants agree with one another and that resource ids in R's
 * nested classes are well formed and unique.
 */
package ru.ixtania.mobile.harakiri5382;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildIdentity() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // A version name of "1.2.3" must give a code of 10203, and the name needs at least three
    // numeric parts.
    assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100
        + Integer.parseInt(v[2]), BuildConfig.VERSION_CODE);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIds() throws Exception {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getClasses()) {
      Field[] fields = type.getFields();
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        // Every id in one nested class must share its upper 16 bits with that class's first field.
        assertEquals(field.getName(), fields[0].getInt(null) >> 16, id >> 16);
        // add returns false on a repeat, so an id reused in any class fails.
        assertTrue(field.getName(), seen.add(id));
      }
    }
    assertTrue(seen.contains(R.string.app_name));
  }
}
