// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegProgress): one progress report of a command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public int progress;
    public long progressTime;
}
