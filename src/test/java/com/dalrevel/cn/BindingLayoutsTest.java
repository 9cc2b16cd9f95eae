/*
 * Checks under Robolectric that the generated data-binding mapper and the layout resources agree.
 * The first test walks every field of R.layout and asks the mapper for the id behind each layout's
 * tag, skipping layouts the mapper does not know. Each known layout is inflated with a themed
 * inflater, and its binding's view fields are checked reflectively through nullViews. Problems are
 * collected into one list, so a single run reports every failing layout. The second test checks
 * that two named fields of the pay password binding hold the expected views.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.binding.PasswordVerifyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout that DataBinderMapperImpl lists inflates through DataBindingUtil into its binding
 * class, and every view (and included binding) that the binding maps is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /** The layouts the mapper numbers (LAYOUT_* 1..135). */
    private static final int MAPPED_LAYOUTS = 135;

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The theme wrapper gives the inflated layouts the app's start theme, so views that read
        // theme attributes can inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppStartTheme));
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            String name = layoutField.getName();
            int layoutId = layoutField.getInt(null);
            // The mapper is keyed by root tag, for example "layout/dialog_pay_password_0". It
            // returns 0 for a layout that is not a binding layout, and that layout is skipped.
            int fromTag = mapper.getLayoutId("layout/" + name + "_0");
            if (fromTag == 0) {
                continue;
            }
            mapped++;
            // A nonzero id that differs from the resource's own id means the tag points at another
            // layout.
            if (fromTag != layoutId) {
                failures.add(name + ": tag maps to another layout id");
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                if (binding.getRoot() == null) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + " has no root");
                }
                List<String> missing = nullViews(binding);
                if (!missing.isEmpty()) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + " lacks " + missing);
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // The count of mapped layouts must be exactly 135, so adding or removing a binding layout
        // changes this test.
        assertEquals("layouts the mapper lists", MAPPED_LAYOUTS, mapped);
        assertTrue(failures.size() + " of " + mapped + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The pay password layout's binding gives its title as titleText and its confirm button as actionText. */
    @Test
    public void payPasswordBindingHoldsTitleAndConfirmInTheirFields() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppStartTheme));
        PasswordVerifyBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay_password, null, false);
        assertEquals(R.id.tv_title, binding.titleText.getId());
        assertEquals(R.id.tv_confirm, binding.actionText.getId());
    }

    /** Names of the binding's view and included-binding fields (up to ViewDataBinding) that are null. */
    private static List<String> nullViews(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        // The walk climbs from the concrete binding class up to ViewDataBinding, which it
        // excludes. This covers fields declared in the binding class and in any subclass between
        // it and the runtime class.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Class<?> type = f.getType();
                // Only fields typed as a View or as an included ViewDataBinding count. Other
                // fields, such as bound variables, may legitimately be null.
                if (!View.class.isAssignableFrom(type) && !ViewDataBinding.class.isAssignableFrom(type)) {
                    continue;
                }
                // The fields may not be public, so access is opened before reading them.
                f.setAccessible(true);
                if (f.get(binding) == null) {
                    missing.add(c.getSimpleName() + "." + f.getName());
                }
            }
        }
        return missing;
    }
}
