package com.valroto.chargingstation;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of src/main/res/layout through its binding class (databinding/, named
 * after the layout), so a layout that lacks a view its binding finds, holds one of another type,
 * or names a resource that the link doesn't hold fails here. A layout with no binding class is
 * inflated as it is. The plain Application keeps FoxApp's start-up out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] files = new File("src/main/res/layout").list();
        assertTrue("no layouts found", files != null && files.length > 0);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String layout = file.substring(0, file.length() - ".xml".length());
            ViewGroup parent = new FrameLayout(context);
            try {
                View root = inflate(inflater, layout, parent);
                assertEquals(layout, null, root.getParent());
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(layout + ": " + cause);
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static View inflate(LayoutInflater inflater, String layout, ViewGroup parent) throws Exception {
        Class<?> binding;
        try {
            binding = Class.forName("com.valroto.chargingstation.databinding." + bindingName(layout));
        } catch (ClassNotFoundException e) {
            Context context = inflater.getContext();
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            return inflater.inflate(id, parent, false);
        }
        ViewBinding bound = (ViewBinding) binding
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, false);
        return bound.getRoot();
    }

    /** item_white_list -> ItemWhiteListBinding, the name view binding gives a layout's class. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
