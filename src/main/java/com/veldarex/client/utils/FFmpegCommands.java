package com.veldarex.client.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Command lines for ffmpeg.
 */
public class FFmpegCommands {

    /**
     * Puts the picture over the top-left corner of the video, the sound copied as it is.
     */
    public static String[] addWaterMark(String videoPath, String picturePath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", picturePath,
                "-filter_complex", "overlay=20:20", "-codec:a", "copy", outputPath};
    }

    /**
     * The dubbed clip: the video's picture with the background audio and each recorded line
     * (delayed to its start in ms) mixed at the given levels (1.0 is as recorded).
     */
    public static String[] mixDub(String videoPath, String backgroundPath, List<String> takes, List<Long> takeStarts,
                                  double backgroundVolume, double personVolume, String outputPath) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-i");
        command.add(videoPath);
        command.add("-i");
        command.add(backgroundPath);
        StringBuilder filter = new StringBuilder("[1:a]volume=" + backgroundVolume + "[a1];");
        StringBuilder mix = new StringBuilder("[a1]");
        for (int i = 0; i < takes.size(); i++) {
            command.add("-i");
            command.add(takes.get(i));
            int input = i + 2;
            filter.append("[").append(input).append(":a]adelay=").append(takeStarts.get(i)).append("|").append(takeStarts.get(i))
                    .append(",volume=").append(personVolume).append("[a").append(input).append("];");
            mix.append("[a").append(input).append("]");
        }
        filter.append(mix).append("amix=inputs=").append(takes.size() + 1).append(":normalize=0[aout]");
        command.add("-filter_complex");
        command.add(filter.toString());
        command.add("-map");
        command.add("0:v");
        command.add("-map");
        command.add("[aout]");
        command.add("-c:v");
        command.add("copy");
        command.add(outputPath);
        return command.toArray(new String[0]);
    }
}
