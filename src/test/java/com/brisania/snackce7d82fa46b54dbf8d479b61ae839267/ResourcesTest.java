/*
 * Robolectric tests that check the app's generated resource ids against the resources they name.
 * Each test reads through one shared Resources instance. The helper walks every public field of an
 * R nested class by reflection, checks that its id resolves back to the same type and name, then
 * lets the caller load it.
 */
package com.brisania.snackce7d82fa46b54dbf8d479b61ae839267;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Unlike IntConsumer, this lets loaders throw checked exceptions, such as the IOException from
     * close in bundledFilesOpen.
     */
    private interface Load {
        void accept(int id) throws Exception;
    }

    /** Checks that each id of an R class names the resource of that type and name, then loads it. */
    private void each(Class<?> type, Load load) throws Exception {
        // R nested classes hold static int ids, so getInt(null) reads them without an instance. A
        // class with no fields runs no checks and passes.
        for (Field field : type.getFields()) {
            int id = field.getInt(null);
            // For R.string.app_name the expected text is "string/app_name", which must match the
            // type and entry names that the id resolves to.
            assertEquals(type.getSimpleName() + "/" + field.getName(),
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            load.accept(id);
        }
    }

    @Test
    public void appStartsWithItsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void valuesReadByTheirIds() throws Exception {
        each(R.string.class, id -> assertNotNull(res.getString(id)));
        // getColor throws Resources.NotFoundException for an id that cannot be loaded, so calling
        // it is enough of a check.
        each(R.color.class, id -> res.getColor(id, null));
        each(R.integer.class, res::getInteger);
        assertEquals("Snack", res.getString(R.string.app_name));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void themesGiveTheirColoursAndSplashIcon() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        TypedArray primary = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        assertEquals(res.getColor(R.color.colorPrimary, null), primary.getColor(0, 0));
        // With force set to true, the splash style overrides AppTheme values it sets, and other
        // attributes keep AppTheme's values.
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // The positions in this array decide which index each attribute is read from below.
        TypedArray splash = theme.obtainStyledAttributes(new int[] {
                android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
        assertEquals(res.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
        assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
    }

    @Test
    public void artLoadsByItsIds() throws Exception {
        each(R.drawable.class, id -> assertNotNull(res.getDrawable(id, null)));
        each(R.mipmap.class, id -> assertNotNull(res.getDrawable(id, null)));
    }

    @Test
    public void bundledFilesOpen() throws Exception {
        // Opening the stream is the check, and closing it releases the stream.
        each(R.raw.class, id -> res.openRawResource(id).close());
    }
}
