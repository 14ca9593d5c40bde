// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): how the gallery loads thumbnails
// (the system picker needs none).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
