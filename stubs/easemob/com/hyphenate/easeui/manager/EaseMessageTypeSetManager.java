/*
 * Stand-in for com.hyphenate.easeui.manager.EaseMessageTypeSetManager of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The message row types (adapter delegates) that
 * the chat list uses, in the order they are asked, and the default one for a message no other type
 * claims.
 */
package com.hyphenate.easeui.manager;

import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();

    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> types = new ArrayList<>();
    private Class<? extends EaseMessageAdapterDelegate<?, ?>> defaultType = EaseTextAdapterDelegate.class;

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (type != null && !types.contains(type)) {
            types.add(type);
        }
        return this;
    }

    public synchronized EaseMessageTypeSetManager setDefaultMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (type != null) {
            defaultType = type;
        }
        return this;
    }

    /**
     * New delegates of the registered types (each through its public no-argument constructor), the
     * default type last.
     */
    public synchronized List<EaseMessageAdapterDelegate<?, ?>> createDelegates() {
        List<EaseMessageAdapterDelegate<?, ?>> delegates = new ArrayList<>();
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> type : types) {
            if (type != defaultType) {
                delegates.add(newInstance(type));
            }
        }
        delegates.add(newInstance(defaultType));
        return delegates;
    }

    private static EaseMessageAdapterDelegate<?, ?> newInstance(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建消息类型 " + type.getName(), e);
        }
    }
}
