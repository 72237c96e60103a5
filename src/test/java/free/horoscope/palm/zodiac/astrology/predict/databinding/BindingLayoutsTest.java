/*
 * Reaches the generated DataBinderMapper by reflection and, for every field of R.layout, asks it
 * for the id of that layout's "_0" tag; only layouts whose answer equals their own id count as
 * mapped. Each mapped layout is inflated through DataBindingUtil under the app theme, and
 * checkSlots walks the binding's public final fields, recursing into included bindings. Faults are
 * gathered instead of thrown, so one run reports every broken layout. The test also demands more
 * than 90 mapped layouts, so a mapper that recognizes nothing cannot pass.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout the DataBinderMapper maps inflates through DataBindingUtil as the app does, fills every view slot of
 * its binding, and its includes are bound to the classes the parent binding declares.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesAndFillsItsBinding() throws Exception {
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> constructor = mapperClass.getDeclaredConstructor();
        // The mapper's constructor and getLayoutId are not public, so access is forced.
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);

        // The AppTheme wrapper lets themed attributes in the layouts resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // A layout the mapper does not know gives a different id and is skipped.
            if ((int) (Integer) getLayoutId.invoke(mapper, "layout/" + layout.getName() + "_0") != id) continue;
            mapped++;
            try {
                // The FrameLayout supplies layout params, and false keeps the root detached so the
                // binding owns it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding == null) {
                    faults.add(layout.getName() + ": no binding");
                    continue;
                }
                checkSlots(layout.getName(), binding, faults);
            } catch (Throwable e) {
                faults.add(layout.getName() + ": " + e);
            }
        }
        assertTrue("mapped layouts: " + mapped, mapped > 90);
        // Comparing the joined faults with "" makes the failure message list every fault.
        assertEquals("", String.join("\n", faults));
    }

    private static void checkSlots(String name, ViewDataBinding binding, List<String> faults) throws Exception {
        if (binding.getRoot() == null) faults.add(name + ": no root");
        for (Field f : binding.getClass().getFields()) {
            // Only public final instance fields are treated as slots, so static fields and
            // settable variables are skipped.
            if (!Modifier.isFinal(f.getModifiers()) || Modifier.isStatic(f.getModifiers())) continue;
            boolean view = View.class.isAssignableFrom(f.getType());
            boolean include = ViewDataBinding.class.isAssignableFrom(f.getType());
            if (!view && !include) continue;
            Object value = f.get(binding);
            if (value == null) {
                faults.add(name + ": " + binding.getClass().getSimpleName() + "." + f.getName() + " is null");
            } else if (include) {
                ViewDataBinding child = (ViewDataBinding) value;
                if (!f.getType().isInstance(child)) faults.add(name + ": " + f.getName() + " is " + child.getClass());
                // Faults in an include are reported with a path name such as "parent/child".
                checkSlots(name + "/" + f.getName(), child, faults);
            }
        }
    }
}
