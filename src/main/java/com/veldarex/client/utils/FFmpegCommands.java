package com.veldarex.client.utils;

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
}
