/*
 * Builds dependency modules from tables of classes. A Declaration is a module body: for each row
 * it calls declare with the row's first class as the key, the rest as bound types and a Definition
 * made for that row's index. That Definition later builds the instance from the scope, using get
 * to resolve what it needs.
 */
package core;

import android.content.Context;

import app.common.PlaybackSettings;
import app.common.ThemePreferences;
import app.playlist.SettingsRepository;

import java.util.Arrays;
import java.util.function.IntFunction;

import kb.k_2;

import tb.l_2;
import tb.p_2;

import ub.n_2;

/**
 * Declares the settings: ThemePreferences, also resolvable as PlaybackSettings and SettingsRepository.
 * Its Declaration, Definition, declare and get serve the other modules.
 */
public final class CoreModule {
    public static final yd.a_2 coreModule = u.b_2.i(false, false,
            new Declaration(SettingsDefinition::new, new Class<?>[]{ThemePreferences.class, PlaybackSettings.class, SettingsRepository.class}), 3);

    /** Declares a single instance of type, made by definition and also found by the bound types. */
    public static ud.a_2<Object> declare(yd.a_2 module, Class<?> type, p_2<Object, Object, Object> definition, Class<?>... bound) {
        ud.a_2<Object> bean = new ud.a_2<>(null, null, n_2.a(type));
        bean.b(definition);
        bean.c(ud.b_2.Single);
        ka.a_2.a(false, false, 1, module, bean);
        for (Class<?> boundType : bound) {
            // Each extra class adds a key under which the same single instance is found.
            bean.a_5.add(n_2.a(boundType));
        }
        return bean;
    }

    /** The scope's instance of type. */
    public static <T> T get(Object scope, Class<T> type) {
        // cast throws ClassCastException if the resolved instance is not a type, and scope must be
        // a be.a_2.
        return type.cast(((be.a_2) scope).b(n_2.a(type), null, null));
    }

    /** A module's body: bean i is a single of beans[i][0], also bound as the rest of beans[i], made by definition i. */
    public static final class Declaration extends ub.h_2 implements l_2 {
        private final IntFunction<Definition> definitions;
        private final Class<?>[][] beans;

        public Declaration(IntFunction<Definition> definitions, Class<?>[]... beans) {
            super(1);
            this.definitions = definitions;
            this.beans = beans;
        }

        @Override
        public Object b(Object module) {
            for (int i = 0; i < beans.length; i++) {
                // A row of one class gives an empty bound array, and definitions.apply(i) makes a
                // new Definition holding i, so databaseModule's second row gets bean 1.
                declare((yd.a_2) module, beans[i][0], definitions.apply(i), Arrays.copyOfRange(beans[i], 1, beans[i].length));
            }
            return k_2.a;
        }
    }

    /** Makes bean number bean of its module from the scope. */
    public abstract static class Definition extends ub.h_2 implements p_2 {
        /**
         * The row index, which subclasses with several rows branch on.
         */
        protected final int bean;

        protected Definition(int bean) {
            super(2);
            this.bean = bean;
        }
    }

    static final class SettingsDefinition extends Definition {
        SettingsDefinition(int bean) {
            super(bean);
        }

        @Override
        public Object e(Object scope, Object parameters) {
            // Ignores bean and parameters, since this module has one row.
            return new ThemePreferences(get(scope, Context.class));
        }
    }
}
