/*
 * Persists the instance fields of T as entries in a private SharedPreferences file named after the
 * class, and rebuilds an instance from them. Both save and load go through map, which walks the
 * declared fields and skips static fields, @Ignore fields and unsupported types. For each
 * remaining field it resolves a key and then either writes the field into an editor or reads the
 * stored value back into it.
 */
package cn.dranolio.android.preference;

import android.content.*;
import android.content.res.Resources;

import java.lang.reflect.*;

import cn.dranolio.android.preference.annotation.*;
import cn.dranolio.android.preference.mapper.Mapper;

/**
 * 以SharedPreferences保存对象的字段
 */
public class SharedPreferenceStorage<T> implements PreferenceStorage<T>, Mapper {
    private final Resources r;
    private final Class<T> clazz;
    private final SharedPreferences sp;

    public SharedPreferenceStorage(Context context, Class<T> clazz) {
        r = context.getResources();
        this.clazz = clazz;
        // Each class name gets one preferences file, so two storages built for the same class
        // share their entries.
        sp = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
    }

    public boolean isPersistence() {
        // Returns true once any entry exists in the file, whichever field or caller wrote it.
        return !sp.getAll().isEmpty();
    }

    public void save(T data) {
        SharedPreferences.Editor editor = sp.edit();
        map(data, editor);
        // All fields are queued on one editor and applied as a single batch.
        editor.apply();
    }

    public T load() {
        // A null editor puts map in read mode, and null data makes it create a fresh instance.
        return map(null, null);
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    private T map(T data, SharedPreferences.Editor editor) {
        try {
            // Loading needs a no-argument constructor, and its field initializers survive for any
            // key with neither a stored value nor a default.
            T object = data != null ? data : clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)
                        || !supported(field.getType())) {
                    continue;
                }
                Key key = field.getAnnotation(Key.class);
                String spKey = key == null ? field.getName()
                        : key.resId() != 0 ? r.getString(key.resId()) : key.name();
                field.setAccessible(true);
                if (editor == null) preferenceToField(sp, spKey, field, object, r);
                else fieldToPreference(editor, spKey, field, object);
            }
            return object;
        } catch (Exception e) {
            // Reflection, resource and parsing failures all surface unchecked.
            throw new RuntimeException(e);
        }
    }

    public void preferenceToField(SharedPreferences sp, String spKey, Field field
            , Object object, Resources r) throws Exception {
        Object value = sp.getAll().get(spKey);
        Default def = field.getAnnotation(Default.class);
        // The default is used only when the key is absent, and its text is parsed by field type,
        // so "3" on an int field becomes Integer 3.
        if (value == null && def != null) {
            String text = def.resId() != 0 ? r.getString(def.resId()) : def.value();
            value = field.getType() == int.class ? Integer.valueOf(text)
                    : field.getType() == boolean.class ? Boolean.valueOf(text) : text;
        }
        // With no stored value and no default, the field keeps whatever it already held.
        if (value != null) field.set(object, value);
    }

    public void fieldToPreference(SharedPreferences.Editor editor, String spKey
            , Field field, Object object) throws Exception {
        Object value = field.get(object);
        if (value instanceof Integer) editor.putInt(spKey, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(spKey, (Boolean) value);
        else editor.putString(spKey, (String) value);
    }

    public boolean supported(Class<?> clazz) {
        // These are exact matches, so boxed Integer, long and other types are skipped by map.
        return clazz == String.class || clazz == int.class || clazz == boolean.class;
    }
}
