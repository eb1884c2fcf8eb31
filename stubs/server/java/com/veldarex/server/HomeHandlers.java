/*
 * Part of the server stand-in (see StubServer): the paths of the home tab's services —
 * RecommendService, the home calls of CourseService and FortyService, SingSongService,
 * YanShiBookService and the translation of MeService — answered from the seed's "home" data.
 */
package com.veldarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class HomeHandlers {
    private final StubServer server;
    private final JsonObject home;

    public HomeHandlers(StubServer server) {
        this.server = server;
        home = server.seed().getAsJsonObject("home");
    }

    /** The section each account sang last, by token. */
    private final Map<String, Integer> lastSectionByToken = new HashMap<>();

    public void register() {
        registerBooks();
        registerSongs();
        registerTranslation();
        registerFeed();
    }

    // ---- RecommendService, CourseService's banners, FortyService.updateBanner, getPushCount ----

    /** The votes of the header's interactive banners, by banner id: [left, right]. */
    private final Map<String, int[]> bannerVotes = new HashMap<>();

    private void registerFeed() {
        server.on("/api/videoUserWork/home3", request -> {
            JsonObject data = new JsonObject();
            data.add("homeSmall", home.get("homeSmall"));
            // the first batch of the home's works of the type asked
            JsonArray works = new JsonArray();
            for (JsonElement work : home.getAsJsonArray("works")) {
                if (work.getAsJsonObject().getAsJsonObject("contentType").get("id").getAsString().equals(request.query.get("type")) && works.size() < BATCH) {
                    works.add(work);
                }
            }
            data.add("videoUserWorks", works);
            return StubServer.success(data);
        });
        // the next batch of a section's works (playId: the home's refresh id 0, or a clip's play
        // type for the works of its clips), a batch further on at each ask of the account
        server.on("/api/videoUserWork/home3Next", request -> {
            JsonArray section = new JsonArray();
            JsonArray all = new JsonArray();
            all.addAll(home.getAsJsonArray("works"));
            all.addAll(server.seed("dubWorks").getAsJsonArray());
            for (JsonElement work : all) {
                if (work.getAsJsonObject().get("playId").getAsString().equals(request.query.get("playId"))) {
                    section.add(work);
                }
            }
            int batch = nextBatch.merge(request.token + "/" + request.query.get("playId"), 1, Integer::sum);
            JsonArray works = new JsonArray();
            for (int i = 0; i < Math.min(BATCH, section.size()); i++) {
                works.add(section.get((batch * BATCH + i) % section.size()));
            }
            JsonArray shown = DubHandlers.seenBy(works, server.user(request.token));
            for (JsonElement work : shown) {
                // the clips' works keep their videos as paths of this server
                work.getAsJsonObject().addProperty("userVideoUrl", server.link(work.getAsJsonObject().has("userVideoUrl") ? work.getAsJsonObject().get("userVideoUrl").getAsString() : ""));
            }
            return StubServer.success(shown);
        });
        server.on("/api/video/getHomeHotfailarmys", request -> StubServer.success(home.get("hotMaterials")));
        server.on("/api/videoUserWork/homeSongData", request -> StubServer.success(home.get("homeSongs")));
        server.on("/api/videoUserWork/homeBookData", request -> StubServer.success(home.get("homeBook")));
        server.on("/api/videoUserWork/homeCourseData", request -> StubServer.success(home.get("homeCourses")));
        server.on("/api/dialogueBannerConfig/get", request -> StubServer.success(home.get("sceneBanner")));
        server.on("/api/videoUserWork/updateBannerInfo", request -> {
            if (!server.signedIn(request.token)) {
                return StubServer.failure("请先登录");
            }
            int[] votes = bannerVotes.computeIfAbsent(request.query.get("id"), k -> new int[2]);
            votes["1".equals(request.query.get("type")) ? 0 : 1]++;
            return server.keep(request);
        });
    }

    /** How many next batches each account asked for, by account and section. */
    private final Map<String, Integer> nextBatch = new HashMap<>();
    /** How many works a batch of the feed holds. */
    private static final int BATCH = 2;

    // ---- SingSongService ----

    private void registerSongs() {
        server.on("/api/korSong/getSongList", request -> {
            JsonArray songs = home.getAsJsonArray("songs");
            int page = Integer.parseInt(request.query.get("page"));
            int size = Integer.parseInt(request.query.get("size"));
            JsonArray songPath = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(songs.size(), page * size); i++) {
                songPath.add(songs.get(i));
            }
            JsonObject data = home.getAsJsonObject("songHeader").deepCopy();
            Integer last = lastSectionByToken.get(request.token);
            if (last != null) {
                data.addProperty("lastIngSectionId", last);
                data.addProperty("lastIngText", "上次学到：" + section(last).get("title").getAsString());
            }
            data.add("songPath", songPath);
            return StubServer.success(data);
        });
        server.on("/api/korSong/searchSong", request -> {
            String keyWord = request.query.get("keyWord");
            JsonArray found = new JsonArray();
            for (JsonElement song : home.getAsJsonArray("songs")) {
                JsonObject item = song.getAsJsonObject();
                if (item.get("name").getAsString().contains(keyWord) || item.get("singer").getAsString().contains(keyWord)) {
                    found.add(item);
                }
            }
            return StubServer.success(found);
        });
        server.on("/api/korSong/addWishSong", request -> {
            String songName = request.query.get("songName");
            if (songName == null || songName.isEmpty()) {
                return StubServer.failure("请输入歌名");
            }
            return server.keep(request);
        });
        StubServer.Handler sing = request -> {
            if (!server.signedIn(request.token)) {
                return StubServer.failure("请先登录");
            }
            int sectionId = Integer.parseInt(request.query.get("sectionId"));
            if (section(sectionId) == null) {
                return StubServer.failure("没有这一段");
            }
            lastSectionByToken.put(request.token, sectionId);
            // a sung section is one of the account's trial songs used
            JsonObject user = server.user(request.token);
            user.addProperty("singEnergy", Math.max(0, user.has("singEnergy") ? user.get("singEnergy").getAsInt() - 1 : 0));
            return StubServer.success(null);
        };
        server.on("/api/korSong/submitSection", sing);
        server.on("/api/korSong/singSection", sing);
    }

    private JsonObject section(int id) {
        for (JsonElement song : home.getAsJsonArray("songs")) {
            for (JsonElement section : song.getAsJsonObject().getAsJsonArray("korSongSections")) {
                if (section.getAsJsonObject().get("id").getAsInt() == id) {
                    return section.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- MeService.translateKorean: word by word from the seed's table ----

    private void registerTranslation() {
        server.on("/api/knowledgeWord/KorTrans", request -> {
            String content = request.query.get("content");
            boolean toKorean = "1".equals(request.query.get("type"));
            StringBuilder text = new StringBuilder();
            String audio = null;
            for (String word : content.trim().split("\\s+")) {
                JsonObject entry = null;
                for (JsonElement item : home.getAsJsonArray("words")) {
                    if (item.getAsJsonObject().get(toKorean ? "zh" : "ko").getAsString().equals(word)) {
                        entry = item.getAsJsonObject();
                    }
                }
                if (entry == null) {
                    return StubServer.failure("无法翻译：" + word);
                }
                text.append(text.length() == 0 ? "" : " ").append(entry.get(toKorean ? "ko" : "zh").getAsString());
                if (toKorean && entry.has("audio")) {
                    audio = server.url() + entry.get("audio").getAsString();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("text", text.toString());
            data.addProperty("audio", audio);
            return StubServer.success(data);
        });
        // Every path under /audio/ answers with the same 4096 zero bytes labelled audio/mpeg,
        // whatever word it names, so the audio link that KorTrans returns never plays a real
        // recording of that word.
        server.on("/audio/", request -> new StubServer.FileAnswer(new byte[4096], "audio/mpeg"));
    }

    // ---- YanShiBookService ----

    private void registerBooks() {
        server.on("/api/book/getAllType", request -> StubServer.success(home.get("bookTypes")));
        server.on("/api/book/getListByType", request -> {
            JsonArray books = new JsonArray();
            for (JsonElement book : home.getAsJsonArray("books")) {
                if (book.getAsJsonObject().get("type").getAsString().equals(request.query.get("type"))) {
                    books.add(book);
                }
            }
            return StubServer.success(books);
        });
        server.on("/api/book/getPaths", request -> {
            JsonObject book = byId(home.getAsJsonArray("books"), request.query.get("bookId"));
            if (book == null) {
                return StubServer.failure("没有这本书");
            }
            return StubServer.success(book.get("units"));
        });
    }

    // ---- helpers ----

    static JsonObject byId(JsonArray items, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
