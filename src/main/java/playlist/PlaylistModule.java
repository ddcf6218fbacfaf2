/*
 * Registers one definition whose e method builds a PlaylistRepository from the scope's
 * PlaylistDatabase, and stores the module in playlistModule.
 */
package playlist;

import app.playlist.PlaylistDatabase;
import app.playlist.PlaylistRepository;

import core.CoreModule;

/** Declares the playlists repository over the playlist database. */
public final class PlaylistModule {
    public static final yd.a_2 playlistModule = u.b_2.i(false, false,
            new CoreModule.Declaration(Definition::new, new Class<?>[]{PlaylistRepository.class}), 3);

    static final class Definition extends CoreModule.Definition {
        Definition(int bean) {
            super(bean);
        }

        @Override
        public Object e(Object scope, Object parameters) {
            // Ignores parameters and bean, since PlaylistRepository is the only declared type.
            return new PlaylistRepository(CoreModule.get(scope, PlaylistDatabase.class));
        }
    }
}
