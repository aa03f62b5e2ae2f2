/*
 * Under Robolectric, checks the launched activity's title and theme, then walks every nested class
 * of R to load each generated id and map it back to its name.
 */
package com.lorviro.jerseycountygrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsWithTheAppsNameAndTheme() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("Jersey County Grain", activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue value = new TypedValue();
    // Resolving colorPrimary through the live theme proves the style really points at the
    // colorPrimary resource, not just that both exist.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
  }

  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so no instance is needed.
        int id = field.getInt(null);
        String name = field.getName();
        switch (type.getSimpleName()) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "string": res.getString(id); break;
          // A style such as Theme.Splash appears in R as Theme_Splash, so the dots are restored
          // for the name check below.
          case "style": name = name.replace('_', '.'); res.newTheme().applyStyle(id, true); break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              assertArrayEquals(name, new byte[] {0, 1, 0, 0}, in.readNBytes(4));
            }
            break;
          // Any other type, such as drawable or mipmap, must load as a non-null drawable.
          default: assertNotNull(name, res.getDrawable(id, null));
        }
        // getResourceName gives package:type/name, so splitting on the colon drops the package.
        assertEquals(type.getSimpleName() + "/" + name, res.getResourceName(id).split(":")[1]);
      }
    }
  }
}
