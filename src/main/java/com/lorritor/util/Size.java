/*
 * Plain mutable width and height pair with public fields.
 */
package com.lorritor.util;

// 预览尺寸
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
