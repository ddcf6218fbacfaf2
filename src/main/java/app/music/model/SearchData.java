/*
 * Groups search results into song, album and artist lists. Equality, hashing and toString delegate
 * to the lists, so they depend on the element types' own equals.
 */
package app.music.model;

import java.util.ArrayList;
import java.util.List;

import dialog2.ri0;

public final class SearchData {
    public List<Album> albumList;
    public List<Artist> artistList;
    public List<Song> songList;

    public SearchData() {
        // Mask 7 gives three fresh empty ArrayLists.
        this(null, null, null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchData)) {
            return false;
        }
        SearchData searchData = (SearchData) obj;
        // Lists compare element by element in order, so the same results in another order are
        // unequal.
        return ri0.a(this.songList, searchData.songList) && ri0.a(this.albumList, searchData.albumList) && ri0.a(this.artistList, searchData.artistList);
    }

    public int hashCode() {
        List<Song> list = this.songList;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<Album> list2 = this.albumList;
        int hashCode2 = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<Artist> list3 = this.artistList;
        if (list3 != null) {
            i = list3.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "SearchData(songList=" + this.songList + ", albumList=" + this.albumList + ", artistList=" + this.artistList + ")";
    }

    /**
     * Bit 1 replaces songList, 2 albumList and 4 artistList with a new ArrayList; a clear bit
     * keeps the caller's list by reference.
     */
    public SearchData(List list, List list2, List list3, int i) {
        List arrayList = list3;
        // Each default is its own new list, so two defaulted instances never share storage.
        List arrayList2 = (i & 1) != 0 ? new ArrayList() : list;
        List arrayList3 = (i & 2) != 0 ? new ArrayList() : list2;
        if ((i & 4) != 0) {
            arrayList = new ArrayList();
        }
        ri0.f(arrayList2, "songList");
        ri0.f(arrayList3, "albumList");
        ri0.f(arrayList, "artistList");
        this.songList = arrayList2;
        this.albumList = arrayList3;
        this.artistList = arrayList;
    }
}
