package com.lanmevik.compexcoach.util;

import j.f0.d.k_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeIdExtractor {
    private YoutubeIdExtractor() {
    }

    public static String extractVideoId(String url) {
        k_2.d(url, "url");
        String videoId = null;
        if (j.k0.k_2.a((CharSequence) url, (CharSequence) "www.youtube.com", false, 2, (Object) null)) {
            Pattern pattern;
            Matcher matcher;
            pattern = Pattern.compile("embed/(.*)");
            matcher = pattern.matcher(url);
            if (matcher.find()) {
                videoId = matcher.group(1);
            } else {
                pattern = Pattern.compile("watch\\?v=(.*)");
                matcher = pattern.matcher(url);
                if (matcher.find()) {
                    videoId = matcher.group(1);
                }
            }
        }
        return videoId;
    }
}
