package cn.dranolio.android.preference;

import android.support.annotation.NonNull;

/**
 * 对象是否持久化存储接口
 */
public interface PreferenceStorage<T> {
    /**
     * 是否持久化
     */
    boolean isPersistence();

    /**
     * 保存数据
     */
    void save(@NonNull T data);

    /**
     * 读取数据
     */
    T load();

    /**
     * 清除数据
     */
    void clear();
}
