/*
 * Tests the storage against a deep-stubbed Context, so getSharedPreferences and edit return mocks,
 * and getAll is backed by a plain map that the tests fill to stand for stored entries. Settings
 * covers each rule: the static, ignored and long fields must stay untouched, @Key renames a key,
 * and @Default fills absent keys.
 */
package cn.dranolio.android.preference;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.*;

import java.util.*;

import org.junit.Test;

import cn.dranolio.android.preference.annotation.*;

public class SharedPreferenceStorageTest {
    static class Settings {
        static int count;
        String name = "a";
        @Key(name = "lv") @Default("3") int level;
        @Default("true") boolean on;
        @Ignore String secret;
        long other;
    }

    /**
     * Deep stubs return the same mock for repeated identical calls, so sp and editor below are the
     * objects the storage itself receives.
     */
    Context context = mock(Context.class, RETURNS_DEEP_STUBS);
    SharedPreferences sp = context.getSharedPreferences(Settings.class.getName(), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    Map<String, Object> saved = new HashMap<>();
    PreferenceStorage<Settings> storage = new SharedPreferenceStorage<>(context, Settings.class);

    {
        // getAll is first called only inside the test methods, so this stub is already in place
        // when it matters.
        doReturn(saved).when(sp).getAll();
    }

    @Test
    public void saveWritesTypedFields() {
        storage.save(new Settings());
        verify(editor).putString("name", "a");
        // level is 0 here because @Default affects only loading, and the key is the @Key name.
        verify(editor).putInt("lv", 0);
        verify(editor).putBoolean("on", false);
        verify(editor).apply();
        // This shows that count, secret and other produced no editor calls.
        verifyNoMoreInteractions(editor);
    }

    @Test
    public void loadReadsSavedElseDefault() {
        saved.put("on", false);
        // on comes from saved, level from @Default because "lv" is absent, and name keeps its
        // initializer.
        Settings s = storage.load();
        assertFalse(s.on);
        assertEquals(3, s.level);
        assertEquals("a", s.name);
    }

    @Test
    public void clearEndsPersistence() {
        assertFalse(storage.isPersistence());
        saved.put("name", "b");
        assertTrue(storage.isPersistence());
        storage.clear();
        // The deep stub returns the same mock for clear(), so this checks apply on the editor the
        // storage used.
        verify(editor.clear()).apply();
    }
}
