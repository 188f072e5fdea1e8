package com.lanmevik.compexcoach.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeIdExtractor {
    private YoutubeIdExtractor() {
    }

    public static String extractVideoId(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String videoId = null;
        if (kotlin.text.StringsKt.contains(url, "www.youtube.com", false)) {
            Pattern pattern;
            Matcher matcher;
            // The group runs to the end of the string, so trailing parameters stay in:
            // watch?v=abc&t=10 yields abc&t=10.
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
