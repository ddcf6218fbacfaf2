/*
 * Declares the music library module as five beans built in Definition.e from the scope's Context
 * and ThemePreferences. Later beans take earlier ones: AlbumRepository needs SearchRepository,
 * ArtistRepository needs AlbumRepository, and FoldersRepository asks for app.playlist.SongsSource.
 */
package services;

import android.content.Context;

import app.common.ThemePreferences;
import app.playlist.AlbumRepository;
import app.playlist.ArtistRepository;
import app.playlist.FoldersRepository;
import app.playlist.SearchRepository;
import app.playlist.SongListProvider;

import core.CoreModule;

import static core.CoreModule.get;

/** Holds the module of the music library: songs, albums, artists and folders, read from the media store. */
public final class SongsSource {
    public static final yd.a_2 songsModule = u.b_2.i(false, false, new CoreModule.Declaration(Definition::new,
            new Class<?>[]{SearchRepository.class}, new Class<?>[]{AlbumRepository.class}, new Class<?>[]{ArtistRepository.class},
            new Class<?>[]{SongListProvider.class, app.playlist.SongsSource.class}, new Class<?>[]{FoldersRepository.class}), 3);

    static final class Definition extends CoreModule.Definition {
        Definition(int bean) {
            super(bean);
        }

        @Override
        public Object e(Object scope, Object parameters) {
            Context context = get(scope, Context.class);
            // Case numbers follow the order of the class arrays in songsModule, so reordering that
            // list means reordering these cases.
            switch (bean) {
                case 0:
                    return new SearchRepository(context, get(scope, ThemePreferences.class));
                case 1:
                    return new AlbumRepository(context, get(scope, ThemePreferences.class), get(scope, SearchRepository.class));
                case 2:
                    return new ArtistRepository(context, get(scope, ThemePreferences.class), get(scope, AlbumRepository.class));
                // The fourth class array pairs SongListProvider with app.playlist.SongsSource, the
                // type FoldersRepository asks for below.
                case 3:
                    return new SongListProvider(context, get(scope, SearchRepository.class));
                // Bean 4, FoldersRepository, the last array; any other number also lands here.
                default:
                    return new FoldersRepository(get(scope, app.playlist.SongsSource.class));
            }
        }
    }
}
