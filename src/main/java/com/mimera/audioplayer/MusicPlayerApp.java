/*
 * Sets up the process once at startup: it initializes Firebase, turns on crash-report collection
 * and saves that choice in shared preferences, plants a debug log tree, then starts one global
 * Koin container. The container first gets the Context and the Application as single definitions,
 * then loads six modules, and last creates its instances. Timings and definition counts are logged
 * only when the logger's level allows it. The container is stored in a global holder, so a second
 * start in the same process throws.
 */
package com.mimera.audioplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.y_2;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import config.Settings;

import core.CoreModule;
import core.DebugTree;

import crashlytics.CrashlyticsHolder;

import crashreport.CrashlyticsCore;
import crashreport.DataCollectionArbiter;

import database.DatabaseModule;

import definition.Definition;
import definition.Kind;

import errors.AlreadyStartedException;

import kotlin.jvm.functions.Function1;

import global.KoinHolder;

import instance.InstanceFactory;

import iterables.Iterables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import koin.CreateInstancesAction;
import koin.KoinApplication;
import koin.KoinContext;
import koin.LoadModulesAction;

import kotlin.Unit;

import logger.Level;
import logger.Logger;

import logging.Forest;

import app.media.MediaModule;

import modules.KoinModule;

import platform.ApplicationDefinition;
import platform.ContextDefinition;

import playlist.PlaylistModule;

import registry.BeanRegistry;

import kotlin.jvm.internal.Lambda;
import ub.Reflection;

import services.SongsSource;

import tasks.TaskCompletionSource;

import timing.Timing;

import kotlin.collections.CollectionsKt;

import viewmodel.ViewModelModule;

public final class MusicPlayerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.getInstance().enabled = true;
        // Firebase is initialized before the crash-report core is fetched below, whose arbiter
        // keeps a FirebaseApp in b.
        FirebaseApp.initializeApp(this);
        // Turn on crash report collection and store the choice in the preferences
        CrashlyticsCore crashlyticsCore = CrashlyticsHolder.getInstance().core;
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter arbiter = crashlyticsCore.b;
        // The whole update runs under the arbiter's lock, so the stored flag, the preference write
        // and the task change happen together for any thread that locks the same arbiter.
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                FirebaseApp firebaseApp = arbiter.b;
                firebaseApp.a();
                collectionEnabled = arbiter.a(firebaseApp.a);
            }
            arbiter.g = collectionEnabled;
            // commit() writes synchronously, so the key is stored before onCreate goes on; since
            // enabled is TRUE, it is saved as true.
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.commit();
            // Keeps d in line with the result of b(): while b() holds, a pending d is completed
            // once with null and e is set; if b() is false after e was set, d becomes a fresh
            // pending source and e is cleared.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.b(null);
                        arbiter.e = true;
                    }
                } else if (arbiter.e) {
                    arbiter.d = new TaskCompletionSource<>();
                    arbiter.e = false;
                }
            }
        }
        // Plant the log tree
        DebugTree debugTree = new DebugTree();
        if (debugTree == Forest.root) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List<Forest.Tree> trees = Forest.trees;
        // The array copy is rebuilt under the same lock as the list, so treeArray holds exactly
        // the planted trees, with the new DebugTree last.
        synchronized (trees) {
            trees.add(debugTree);
            Forest.Tree[] treeArray = new Forest.Tree[trees.size()];
            Forest.treeArray = trees.toArray(treeArray);
        }
        // The local class captures this list, so it must be final; modules load in the order
        // listed.
        final List modules = CollectionsKt.listOf(new KoinModule[]{SongsSource.songsModule, DatabaseModule.databaseModule, MediaModule.mediaModule, PlaylistModule.playlistModule, ViewModelModule.viewModelModule, CoreModule.coreModule});
        // Start-up block, invoked once with the new KoinApplication after it has been stored
        // globally; it registers Context and Application first, then loads the modules, and
        // returns Unit as Function1 requires.
        final class AppDeclaration extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                KoinApplication koinApplication = (KoinApplication) value;
                Intrinsics.checkNotNullParameter(koinApplication, "$receiver");
                MusicPlayerApp musicPlayerApp = MusicPlayerApp.this;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$androidContext");
                Intrinsics.checkNotNullParameter(musicPlayerApp, "androidContext");
                Logger logger = KoinApplication.b;
                Level level = Level.INFO;
                if (logger.c(level)) {
                    KoinApplication.b.b("[init] declare Android Context");
                }
                // Register the Context and the Application as single definitions
                BeanRegistry contextRegistry = koinApplication.a.b.beanRegistry;
                ContextDefinition contextDefinition = new ContextDefinition(musicPlayerApp);
                Kind kind = Kind.Single;
                Definition contextBean = new Definition<>(null, null, Reflection.a(Context.class));
                contextBean.setDefinition(contextDefinition);
                contextBean.setKind(kind);
                contextRegistry.e(contextBean);
                BeanRegistry applicationRegistry = koinApplication.a.b.beanRegistry;
                ApplicationDefinition applicationDefinition = new ApplicationDefinition(musicPlayerApp);
                Definition applicationBean = new Definition<>(null, null, Reflection.a(Application.class));
                applicationBean.setDefinition(applicationDefinition);
                applicationBean.setKind(kind);
                applicationRegistry.e(applicationBean);
                List list = modules;
                Intrinsics.checkNotNullParameter(list, "modules");
                // With INFO on, loading is timed and the definitions counted; otherwise
                // koinApplication.a(list) is called with the same list and nothing is logged.
                if (KoinApplication.b.c(level)) {
                    final double e7 = Timing.measureMillis(new LoadModulesAction(koinApplication, list));
                    // The total adds the size of the registry's set to the summed a sizes of every
                    // instance factory; for example, 2 registry entries plus factories of sizes 3
                    // and 4 logs "total 9 registered definitions".
                    int size = ((HashSet) koinApplication.a.b.beanRegistry.a).size();
                    Iterable values = ((ConcurrentHashMap) koinApplication.a.a.o).values();
                    Intrinsics.checkNotNullExpressionValue(values, "definitions.values");
                    ArrayList arrayList = new ArrayList<>(Iterables.sizeOrDefault(values, 10));
                    for (InstanceFactory instanceFactory : (Iterable<InstanceFactory>) values) {
                        arrayList.add(Integer.valueOf(instanceFactory.a.size()));
                    }
                    Intrinsics.checkNotNullParameter(arrayList, "$this$sum");
                    int i5 = 0;
                    for (Number number : (ArrayList<Number>) arrayList) {
                        i5 += number.intValue();
                    }
                    KoinApplication.b.b("total " + (size + i5) + " registered definitions");
                    KoinApplication.b.b("load modules in " + e7 + " ms");
                } else {
                    koinApplication.a(list);
                }
                return Unit.INSTANCE;
            }

            public AppDeclaration() {
                super(1);
            }
        }
        Function1<KoinApplication, Unit> appDeclaration = new AppDeclaration();
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        KoinApplication koinApplication = new KoinApplication(null);
        KoinContext koinContext = koinApplication.a;
        y_2 scopeRegistry = koinContext.a;
        Objects.requireNonNull(scopeRegistry);
        Intrinsics.checkNotNullParameter(koinContext, "koin");
        scopeRegistry.j(koinContext.b);
        Intrinsics.checkNotNullParameter(koinApplication, "koinApplication");
        // Only one started container per process: a second start throws AlreadyStartedException
        // before the declaration runs.
        if (KoinHolder.application != null) {
            throw new AlreadyStartedException("A Koin Application has already been started");
        }
        // The holder is set before invoke, so it already refers to this application while modules
        // are loading.
        KoinHolder.application = koinApplication;
        appDeclaration.invoke(koinApplication);
        // Instance creation runs last, after every module is loaded; at DEBUG it is timed through
        // CreateInstancesAction, otherwise koinContext.a() runs without timing.
        if (KoinApplication.b.c(Level.DEBUG)) {
            final double e10 = Timing.measureMillis(new CreateInstancesAction(koinApplication));
            KoinApplication.b.a("instances started in " + e10 + " ms");
        } else {
            koinApplication.a.a();
        }
    }
}
