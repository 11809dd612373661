/*
 * Serves two separate roles chosen by the constructor, with the same Object fields used under
 * different casts. Built from a SettingsStore and a key, it caches one string preference, read on
 * first access and written through with apply. Built from a WorkerHolder, it collects key/value
 * records in a RecordSet and schedules a background task when new ones arrive. Calling a method
 * that belongs to the other role fails with ClassCastException.
 */
package app.rollout;

import android.content.SharedPreferences;

import background.BackgroundWorkers;

import common.Preconditions;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import store.SettingsStore;

import tasks.IndexedTask;

import workers.WorkerHolder;

public final class CachedPref {
    public final Object cacheRef;
    public Serializable cachedValue;
    public final Object store;
    public boolean loaded;

    public CachedPref(SettingsStore prefs, String key) {
        this.store = prefs;
        Preconditions.check(key);
        this.cacheRef = key;
    }

    public CachedPref(WorkerHolder workerHolder, boolean large) {
        this.store = workerHolder;
        this.cachedValue = new AtomicReference<>(null);
        this.loaded = large;
        RecordSet recordSet = new RecordSet(large ? 8192 : 1024);
        this.cacheRef = new AtomicMarkableReference<>(recordSet, false);
    }

    public boolean recordEntry(String key, String value) {
        synchronized (this) {
            if (!((RecordSet) ((AtomicMarkableReference) this.cacheRef).getReference()).put(key, value)) {
                return false;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) this.cacheRef;
            // The mark is set to true only after put accepts the entry, and still under the lock.
            atomicMarkableReference.set((RecordSet) atomicMarkableReference.getReference(), true);
        }
        IndexedTask task = new IndexedTask(14, this);
        AtomicReference atomicReference = (AtomicReference) this.cachedValue;
        // Only one pending task is scheduled at a time
        do {
            if (atomicReference.compareAndSet(null, task)) {
                ((BackgroundWorkers) ((WorkerHolder) this.store).executors).executor.submit(task);
                return true;
            }
        } while (atomicReference.get() == null);
        return true;
    }

    public String getValue() {
        // The first call caches the stored value even when it is null, so later calls skip the
        // lookup; loaded and cachedValue are read without locking.
        if (!this.loaded) {
            this.loaded = true;
            String key = (String) this.cacheRef;
            this.cachedValue = ((SettingsStore) this.store).getPreferences().getString(key, null);
        }
        return (String) this.cachedValue;
    }

    public void setValue(String value) {
        SharedPreferences.Editor edit = ((SettingsStore) this.store).getPreferences().edit();
        String key = (String) this.cacheRef;
        edit.putString(key, value);
        edit.apply();
        this.cachedValue = value;
    }
}
