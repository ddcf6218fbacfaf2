/*
 * Supplies both database helpers to the container through CoreModule's Declaration, each built
 * from the scope's Context.
 */
package database;

import android.content.Context;

import app.playlist.FavoritesDatabase;
import app.playlist.FavoritesRepository;
import app.playlist.PlaylistDatabase;

import core.CoreModule;

/** Declares the playlist database and the favorites database, the latter also as FavoritesRepository. */
public final class DatabaseModule {
    public static final yd.a_2 databaseModule = u.b_2.i(false, false, new CoreModule.Declaration(Definition::new,
            new Class<?>[]{PlaylistDatabase.class}, new Class<?>[]{FavoritesDatabase.class, FavoritesRepository.class}), 3);

    static final class Definition extends CoreModule.Definition {
        Definition(int bean) {
            super(bean);
        }

        @Override
        public Object e(Object scope, Object parameters) {
            Context context = CoreModule.get(scope, Context.class);
            // The index follows the row order in databaseModule: 0 is PlaylistDatabase and 1 is
            // FavoritesDatabase, and any other value also gives PlaylistDatabase.
            return bean == 1 ? new FavoritesDatabase(context) : new PlaylistDatabase(context);
        }
    }
}
