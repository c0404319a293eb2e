/*
 * Records which news items have been read: it writes ReadNewsBean rows through the base DAO
 * helper, adds a matching ReadRecord through ReadRecordDaoHelper, and forwards the read-id calls
 * to ReadRecordHelper. One shared instance comes from get(), and the async methods run their
 * writes on the RxJava io scheduler.
 */
package com.core.lib_common.db.dao;

import android.annotation.SuppressLint;
import android.util.Log;

import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.DatabaseLoader;
import com.core.lib_common.db.ReadRecordHelper;
import com.core.lib_common.db.bean.ReadNewsBean;
import com.core.lib_common.db.bean.ReadRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 已读文章相关功能处理类
 */
public class ReadNewsDaoHelper extends BaseDaoHelper<ReadNewsBean, String> {
    /**
     * A soft reference lets the collector reclaim the helper when nothing else holds it; get()
     * then builds a new one.
     */
    private static SoftReference<ReadNewsDaoHelper> sSoftInstance;

    public static ReadNewsDaoHelper get() {
        if (sSoftInstance != null) {
            ReadNewsDaoHelper target = sSoftInstance.get();
            if (target != null) {
                return target;
            }
        }
        // Re-reads the reference under the lock, so two threads that both missed the fast path
        // create only one instance.
        synchronized (ReadNewsDaoHelper.class) {
            ReadNewsDaoHelper instance = sSoftInstance == null ? null : sSoftInstance.get();
            if (instance == null) {
                instance = new ReadNewsDaoHelper();
                sSoftInstance = new SoftReference<>(instance);
            }
            return instance;
        }
    }

    /**
     * 异步数据库操作
     */
    @SuppressLint("CheckResult")
    public void asyncRecord(ReadNewsBean.Builder builder) {
        // builder.build() runs on the calling thread when just is assembled; only the flatMap body
        // moves to the io thread.
        Observable.just(builder.build())
                .flatMap(new Function<ReadNewsBean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull ReadNewsBean ReadNewsBean) throws Exception {
                        // The id joins the read set first, then the bean row is written, then a
                        // ReadRecord with the same news id; an exception stops the remaining steps
                        // and goes to the error consumer.
                        addAlreadyRead(ReadNewsBean.getId());
                        insertOrReplace(ReadNewsBean);
                        return Observable.just(ReadRecordDaoHelper.get().insertOrReplace(ReadRecord.newBuilder().newsId(ReadNewsBean.getId()).build()));
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("ReadNewsDaoHelper", "asyncRecord failed", throwable);
                    }
                });
    }


    /**
     * 异步测试函数
     */
    @SuppressLint("CheckResult")
    public void asyncTestRecord(ReadNewsBean.Builder builder, long readTime) {
        // Works like asyncRecord, but skips addAlreadyRead, sets the ReadRecord's creationDate to
        // readTime, and emits the bean's insert result instead of the record's.
        Observable.just(builder.build())
                .flatMap(new Function<ReadNewsBean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull ReadNewsBean ReadNewsBean) throws Exception {
                        long res = insertOrReplace(ReadNewsBean);
                        ReadRecordDaoHelper.get().insertOrReplace(ReadRecord.newBuilder().newsId(ReadNewsBean.getId()).creationDate(readTime).build());
                        return Observable.just(res);
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // Errors end here without logging, unlike asyncRecord.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private ReadNewsDaoHelper() {
        super(DatabaseLoader.getDaoSession().getReadNewsBeanDao());
    }

    /**
     * The three deprecated statics only delegate to ReadRecordHelper and need no instance.
     */
    @Deprecated
    public static void addAlreadyRead(String id) {
        ReadRecordHelper.addAlreadyRead(id);
    }

    @Deprecated
    public static boolean alreadyRead(String id) {
        return ReadRecordHelper.alreadyRead(id);
    }

    @Deprecated
    public static void initReadIds() {
        ReadRecordHelper.initReadIds();
    }
}
