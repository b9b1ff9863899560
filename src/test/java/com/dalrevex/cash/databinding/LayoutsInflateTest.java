package com.dalrevex.cash.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.dalrevex.cash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class, so each view the code binds is there with its class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (File f : new File(ActionbarBinding.class.getResource("ActionbarBinding.class").toURI()).getParentFile().listFiles()) {
            String name = f.getName();
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> binding = Class.forName("com.dalrevex.cash.databinding." + name.substring(0, name.length() - 6));
            try {
                ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(b.getRoot());
            } catch (Exception e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                failed.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(194, count);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
