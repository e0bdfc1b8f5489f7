// Stand-in for the content of the app's backend REST API: the sections, series, videos and
// achievements that backend.BackendServer serves, read from backend/data.json on the class path.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Content {
    static final class Copyrighter {
        int id;
        String name;
    }

    static final class Section {
        int razdId;
        String name;
        String description;
        String itemType;
        List<Integer> series;
    }

    static final class Series {
        int id;
        String name;
        String description;
        String poster;
        int copyrighter;
    }

    static final class Video {
        int id;
        int series;
        String name;
        String description;
        String picture;
        int duration;
    }

    /** Granted once the child's count for rule ("views", "videos" or "favorites") reaches count. */
    static final class Achievement {
        String name;
        String description;
        String image;
        String rule;
        int count;
    }

    String catalogName;
    String animation;
    String stream;
    String childPicture;
    List<Copyrighter> copyrighters;
    List<Section> sections;
    List<Series> series;
    List<Video> videos;
    List<Achievement> achievements;

    static Content load() {
        try (InputStream in = Content.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/data.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Gson().fromJson(reader, Content.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Section section(int id) {
        for (Section s : sections) {
            if (s.razdId == id) return s;
        }
        return null;
    }

    Series series(int id) {
        for (Series s : series) {
            if (s.id == id) return s;
        }
        return null;
    }

    Video video(int id) {
        for (Video v : videos) {
            if (v.id == id) return v;
        }
        return null;
    }

    Copyrighter copyrighter(int id) {
        for (Copyrighter c : copyrighters) {
            if (c.id == id) return c;
        }
        return null;
    }

    List<Video> videosOf(int seriesId) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.series == seriesId) list.add(v);
        }
        return list;
    }
}
