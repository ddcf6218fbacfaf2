/*
 * Declares one module that builds each library screen's view model from repositories resolved in
 * the scope. Definition.e receives a bean number and constructs the matching view model, pulling
 * every constructor argument through CoreModule.get. The repositories, MediaControllerSource and
 * Context are not declared here, so the scope has to resolve every type these constructors name.
 */
package viewmodel;

import android.content.Context;

import app.common.ThemePreferences;
import app.media.MediaControllerSource;
import app.playlist.AlbumRepository;
import app.playlist.ArtistRepository;
import app.playlist.FavoritesRepository;
import app.playlist.FoldersRepository;
import app.playlist.PlaylistRepository;
import app.playlist.SearchRepository;
import app.viewmodel.coroutines.AlbumViewModel;
import app.viewmodel.coroutines.ArtistViewModel;
import app.viewmodel.coroutines.FavoriteViewModel;
import app.viewmodel.coroutines.FolderSongsViewModel;
import app.viewmodel.coroutines.FolderViewModel;
import app.viewmodel.coroutines.MainScreenViewModel;
import app.viewmodel.coroutines.SearchViewModel;
import app.viewmodel.coroutines.SettingsViewModel;
import app.viewmodel.coroutines.SongDetailViewModel;
import app.viewmodel.coroutines.SongViewModel;

import core.CoreModule;

import static core.CoreModule.get;

/** Declares the library's view models, one instance each, shared by the screens. */
public final class ViewModelModule {
    public static final yd.a_2 viewModelModule = u.b_2.i(false, false, new CoreModule.Declaration(Definition::new,
            new Class<?>[]{SongViewModel.class}, new Class<?>[]{AlbumViewModel.class}, new Class<?>[]{ArtistViewModel.class},
            new Class<?>[]{FolderViewModel.class}, new Class<?>[]{FolderSongsViewModel.class}, new Class<?>[]{FavoriteViewModel.class},
            new Class<?>[]{SearchViewModel.class}, new Class<?>[]{SettingsViewModel.class}, new Class<?>[]{MainScreenViewModel.class},
            new Class<?>[]{SongDetailViewModel.class}), 3);

    static final class Definition extends CoreModule.Definition {
        Definition(int bean) {
            super(bean);
        }

        @Override
        public Object e(Object scope, Object parameters) {
            // Numbers 0 to 9 follow the ten class arrays in viewModelModule; 7 has no case of its
            // own.
            switch (bean) {
                case 0:
                    // Beans 0, 6 and 8 all fetch SearchRepository, so the songs, search and main
                    // screens read from the same source type.
                    return new SongViewModel(get(scope, SearchRepository.class));
                case 1:
                    return new AlbumViewModel(get(scope, AlbumRepository.class));
                case 2:
                    return new ArtistViewModel(get(scope, ArtistRepository.class));
                case 3:
                    return new FolderViewModel(get(scope, FoldersRepository.class));
                case 4:
                    return new FolderSongsViewModel(get(scope, PlaylistRepository.class));
                case 5:
                    return new FavoriteViewModel(get(scope, FavoritesRepository.class), get(scope, PlaylistRepository.class));
                case 6:
                    // The search view model combines songs, albums and artists, each from its own
                    // repository.
                    return new SearchViewModel(get(scope, SearchRepository.class), get(scope, AlbumRepository.class),
                            get(scope, ArtistRepository.class));
                // Beans 8 and 9 need MediaControllerSource, and 9 also needs Context, neither of
                // which is declared in this module.
                case 8:
                    return new MainScreenViewModel(get(scope, MediaControllerSource.class), get(scope, SearchRepository.class),
                            get(scope, FavoritesRepository.class));
                case 9:
                    return new SongDetailViewModel(get(scope, FavoritesRepository.class), get(scope, MediaControllerSource.class),
                            get(scope, Context.class));
                // Reached for bean 7, SettingsViewModel, eighth in the list; any number without a
                // case also gets a SettingsViewModel.
                default:
                    return new SettingsViewModel(get(scope, ThemePreferences.class));
            }
        }
    }
}
