/*
 * Plain stand-in for the native library garlevel_face, whose detector is not available. It
 * implements the native methods of com.garlevel.face.OCRBank, OCRDrive, OCRVehicle, FaceAr and
 * FaceUtil with simple measurements of the image it is given:
 *   - a card is the region of the region of interest whose brightness differs from the region's
 *     border; an edge counts when the region's side is straight and inside the region of interest,
 *     and a card is taken when all four edges are seen, its sides are in card proportion, the light
 *     is normal and the picture is sharp enough (variance of the Laplacian >= the focus argument);
 *   - a face is the largest patch of skin-coloured pixels (YCbCr skin range);
 *   - an action is a change against the face's first look after setType: the face centre moving
 *     left or right, the eye band or the mouth band changing brightness.
 * Frames are NV21. Like the Java side, it works in upright coordinates: the frame turned 90
 * degrees clockwise, so upright (x, y) is frame (y, height - 1 - x).
 *
 * Build: see build.sh next to this file.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CELL 8

enum { TYPE_BLINK = 1, TYPE_SMILE = 2, TYPE_SHAKE = 3, TYPE_LEFT = 4, TYPE_RIGHT = 5, TYPE_LIP = 6 };

typedef struct { int x, y, w, h; } box;

/* ---------------------------------------------------------------- pixels */

static int clampi(int v, int lo, int hi) { return v < lo ? lo : (v > hi ? hi : v); }

static int luma(const unsigned char *f, int w, int h, int ux, int uy) {
    return f[(h - 1 - ux) * w + uy];
}

static void chroma(const unsigned char *f, int w, int h, int ux, int uy, int *cb, int *cr) {
    int fx = uy, fy = h - 1 - ux;
    int i = w * h + (fy >> 1) * w + (fx & ~1);
    *cr = f[i];
    *cb = f[i + 1];
}

static int argb_of(const unsigned char *f, int w, int h, int ux, int uy) {
    int cb, cr, y = luma(f, w, h, ux, uy);
    chroma(f, w, h, ux, uy, &cb, &cr);
    int r = clampi(y + (int) (1.402f * (cr - 128)), 0, 255);
    int g = clampi(y - (int) (0.344f * (cb - 128) + 0.714f * (cr - 128)), 0, 255);
    int b = clampi(y + (int) (1.772f * (cb - 128)), 0, 255);
    return (int) (0xff000000u | (unsigned) (r << 16) | (unsigned) (g << 8) | (unsigned) b);
}

static int is_skin(int y, int cb, int cr) {
    return y > 40 && cr >= 135 && cr <= 180 && cb >= 85 && cb <= 135;
}

static int skin_argb(int p) {
    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
    int y = (299 * r + 587 * g + 114 * b) / 1000;
    int cb = 128 + (-169 * r - 331 * g + 500 * b) / 1000;
    int cr = 128 + (500 * r - 419 * g - 81 * b) / 1000;
    return is_skin(y, cb, cr);
}

/* Upright crop of the frame as ARGB, caller frees. */
static int *crop_argb(const unsigned char *f, int w, int h, box b) {
    int *px = malloc(sizeof(int) * b.w * b.h);
    for (int y = 0; y < b.h; y++)
        for (int x = 0; x < b.w; x++)
            px[y * b.w + x] = argb_of(f, w, h, b.x + x, b.y + y);
    return px;
}

/* ---------------------------------------------------------------- skin patches */

/* Marks each CELL x CELL cell of the upright frame whose samples are mostly skin. */
static unsigned char *skin_grid_nv21(const unsigned char *f, int w, int h, int *gw, int *gh) {
    *gw = h / CELL;
    *gh = w / CELL;
    unsigned char *grid = calloc((size_t) (*gw) * (*gh) + 1, 1);
    for (int gy = 0; gy < *gh; gy++)
        for (int gx = 0; gx < *gw; gx++) {
            int n = 0;
            for (int sy = 0; sy < CELL; sy += 2)
                for (int sx = 0; sx < CELL; sx += 2) {
                    int ux = gx * CELL + sx, uy = gy * CELL + sy, cb, cr;
                    chroma(f, w, h, ux, uy, &cb, &cr);
                    n += is_skin(luma(f, w, h, ux, uy), cb, cr);
                }
            grid[gy * (*gw) + gx] = n * 2 >= (CELL / 2) * (CELL / 2);
        }
    return grid;
}

static unsigned char *skin_grid_argb(const jint *px, int w, int h, int *gw, int *gh) {
    *gw = w / CELL;
    *gh = h / CELL;
    unsigned char *grid = calloc((size_t) (*gw) * (*gh) + 1, 1);
    for (int gy = 0; gy < *gh; gy++)
        for (int gx = 0; gx < *gw; gx++) {
            int n = 0;
            for (int sy = 0; sy < CELL; sy += 2)
                for (int sx = 0; sx < CELL; sx += 2)
                    n += skin_argb(px[(gy * CELL + sy) * w + gx * CELL + sx]);
            grid[gy * (*gw) + gx] = n * 2 >= (CELL / 2) * (CELL / 2);
        }
    return grid;
}

/* Counts the 4-connected skin patches of at least min_cells cells; the largest goes to *best. */
static int skin_patches(unsigned char *grid, int gw, int gh, int min_cells, box *best) {
    int *stack = malloc(sizeof(int) * (gw * gh + 1));
    int count = 0, best_cells = 0;
    for (int start = 0; start < gw * gh; start++) {
        if (grid[start] != 1) continue;
        int top = 0, cells = 0, x0 = gw, y0 = gh, x1 = -1, y1 = -1;
        stack[top++] = start;
        grid[start] = 2;
        while (top > 0) {
            int c = stack[--top], cx = c % gw, cy = c / gw;
            cells++;
            if (cx < x0) x0 = cx;
            if (cx > x1) x1 = cx;
            if (cy < y0) y0 = cy;
            if (cy > y1) y1 = cy;
            int next[4] = {cx > 0 ? c - 1 : -1, cx < gw - 1 ? c + 1 : -1, cy > 0 ? c - gw : -1, cy < gh - 1 ? c + gw : -1};
            for (int k = 0; k < 4; k++)
                if (next[k] >= 0 && grid[next[k]] == 1) {
                    grid[next[k]] = 2;
                    stack[top++] = next[k];
                }
        }
        if (cells >= min_cells) {
            count++;
            if (cells > best_cells) {
                best_cells = cells;
                best->x = x0 * CELL;
                best->y = y0 * CELL;
                best->w = (x1 - x0 + 1) * CELL;
                best->h = (y1 - y0 + 1) * CELL;
            }
        }
    }
    free(stack);
    return count;
}

/* ---------------------------------------------------------------- cards */

typedef struct {
    int roi[4]; /* upright x, y, width, height */
    int has_roi;
    int type;
    int ready;
} ocr_state;

static ocr_state bank_state, drive_state, vehicle_state;
static pthread_mutex_t ocr_lock = PTHREAD_MUTEX_INITIALIZER;

static box ocr_roi(ocr_state *st, int w, int h) {
    box r;
    pthread_mutex_lock(&ocr_lock);
    if (st->has_roi) {
        r.x = st->roi[0];
        r.y = st->roi[1];
        r.w = st->roi[2];
        r.h = st->roi[3];
    } else {
        r.x = h / 20;
        r.y = w / 20;
        r.w = h - h / 10;
        r.h = w - w / 10;
    }
    pthread_mutex_unlock(&ocr_lock);
    int x1 = clampi(r.x + r.w, 0, h), y1 = clampi(r.y + r.h, 0, w);
    r.x = clampi(r.x, 0, h);
    r.y = clampi(r.y, 0, w);
    r.w = x1 - r.x;
    r.h = y1 - r.y;
    return r;
}

static double mean_luma(const unsigned char *f, int w, int h, box b) {
    long sum = 0, n = 0;
    for (int y = b.y; y < b.y + b.h; y += 2)
        for (int x = b.x; x < b.x + b.w; x += 2) {
            sum += luma(f, w, h, x, y);
            n++;
        }
    return n ? (double) sum / n : 0;
}

/* Variance of the 4-neighbour Laplacian over b. */
static double sharpness(const unsigned char *f, int w, int h, box b) {
    double sum = 0, sum2 = 0;
    long n = 0;
    for (int y = b.y + 1; y < b.y + b.h - 1; y += 2)
        for (int x = b.x + 1; x < b.x + b.w - 1; x += 2) {
            int lap = 4 * luma(f, w, h, x, y) - luma(f, w, h, x - 1, y) - luma(f, w, h, x + 1, y)
                      - luma(f, w, h, x, y - 1) - luma(f, w, h, x, y + 1);
            sum += lap;
            sum2 += (double) lap * lap;
            n++;
        }
    if (!n) return 0;
    return sum2 / n - (sum / n) * (sum / n);
}

typedef struct {
    int top, bottom, left, right;
    int light;
    int need_focus;
    double focus_score;
    box card;
} card_look;

static card_look look_for_card(const unsigned char *f, int w, int h, box roi, float focus) {
    card_look c;
    memset(&c, 0, sizeof c);
    c.card = roi;
    if (roi.w < 16 || roi.h < 16) {
        c.light = -1;
        c.need_focus = 1;
        return c;
    }
    /* background: the 3-pixel ring along the border of the region of interest */
    long bg_sum = 0, bg_n = 0;
    for (int y = roi.y; y < roi.y + roi.h; y++)
        for (int x = roi.x; x < roi.x + roi.w; x++) {
            if (x >= roi.x + 3 && x < roi.x + roi.w - 3 && y >= roi.y + 3 && y < roi.y + roi.h - 3) {
                x = roi.x + roi.w - 4;
                continue;
            }
            bg_sum += luma(f, w, h, x, y);
            bg_n++;
        }
    int bg = (int) (bg_sum / bg_n);
    int *cols = calloc(roi.w, sizeof(int)), *rows = calloc(roi.h, sizeof(int));
    int max_col = 0, max_row = 0;
    for (int y = 0; y < roi.h; y++)
        for (int x = 0; x < roi.w; x++)
            if (abs(luma(f, w, h, roi.x + x, roi.y + y) - bg) > 30) {
                cols[x]++;
                rows[y]++;
            }
    for (int x = 0; x < roi.w; x++) if (cols[x] > max_col) max_col = cols[x];
    for (int y = 0; y < roi.h; y++) if (rows[y] > max_row) max_row = rows[y];
    if (max_col > 8 && max_row > 8) {
        int x0 = 0, x1 = roi.w - 1, y0 = 0, y1 = roi.h - 1;
        while (cols[x0] * 2 < max_col) x0++;
        while (cols[x1] * 2 < max_col) x1--;
        while (rows[y0] * 2 < max_row) y0++;
        while (rows[y1] * 2 < max_row) y1--;
        int cw = x1 - x0 + 1, ch = y1 - y0 + 1;
        int lo = cw < ch ? cw : ch, hi = cw < ch ? ch : cw;
        /* card proportion (ID-1 cards are 1.59:1) and at least 40% of the region wide */
        if (lo > 8 && hi >= 1.3 * lo && hi <= 1.9 * lo && cw * 5 >= roi.w * 2) {
            int in = 2;
            c.left = x0 > 2 && cols[clampi(x0 + in, 0, roi.w - 1)] * 10 >= ch * 8;
            c.right = x1 < roi.w - 3 && cols[clampi(x1 - in, 0, roi.w - 1)] * 10 >= ch * 8;
            c.top = y0 > 2 && rows[clampi(y0 + in, 0, roi.h - 1)] * 10 >= cw * 8;
            c.bottom = y1 < roi.h - 3 && rows[clampi(y1 - in, 0, roi.h - 1)] * 10 >= cw * 8;
            c.card.x = roi.x + x0;
            c.card.y = roi.y + y0;
            c.card.w = cw;
            c.card.h = ch;
        }
    }
    free(cols);
    free(rows);
    double m = mean_luma(f, w, h, c.card);
    c.light = m < 50 ? -1 : (m > 215 ? 0 : 1);
    c.focus_score = sharpness(f, w, h, c.card);
    c.need_focus = c.focus_score < focus;
    return c;
}

/* Portrait on a card: the largest skin patch of the card's right half, else that right part. */
static box portrait_of(const int *card, int cw, int ch) {
    int half = cw / 2, gw, gh;
    jint *right = malloc(sizeof(jint) * (half > 0 ? half : 1) * ch);
    for (int y = 0; y < ch; y++)
        for (int x = 0; x < half; x++)
            right[y * half + x] = card[y * cw + half + x];
    unsigned char *grid = skin_grid_argb(right, half, ch, &gw, &gh);
    box face = {cw - cw * 2 / 5, 0, cw * 2 / 5, ch};
    box found;
    if (skin_patches(grid, gw, gh, 4, &found) > 0) {
        face.x = half + found.x;
        face.y = found.y;
        face.w = found.w;
        face.h = found.h;
    }
    free(grid);
    free(right);
    return face;
}

static jobject new_bitmap(JNIEnv *env, const int *px, int w, int h, jobject config) {
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jmethodID create = (*env)->GetStaticMethodID(env, cls, "createBitmap",
                                                 "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    jintArray arr = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, arr, 0, w * h, px);
    return (*env)->CallStaticObjectMethod(env, cls, create, arr, w, h, config);
}

static void set_bool(JNIEnv *env, jobject obj, const char *name, int v) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    (*env)->SetBooleanField(env, obj, (*env)->GetFieldID(env, cls, name, "Z"), v ? JNI_TRUE : JNI_FALSE);
}

static void set_int(JNIEnv *env, jobject obj, const char *name, int v) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    (*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, name, "I"), v);
}

/* with_face: OCRDrive and OCRVehicle hand on the card and its portrait, OCRBank only the card. */
static jboolean card_det(JNIEnv *env, jobject thiz, ocr_state *st, jbyteArray nv21, jint w, jint h,
                         jobject info, jfloat focus, jobject config, int with_face) {
    if (!st->ready || nv21 == NULL || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, nv21) < w * h * 3 / 2)
        return JNI_FALSE;
    jbyte *data = (*env)->GetByteArrayElements(env, nv21, NULL);
    const unsigned char *f = (const unsigned char *) data;
    card_look c = look_for_card(f, w, h, ocr_roi(st, w, h), focus);
    int found = c.top && c.bottom && c.left && c.right && c.light == 1 && !c.need_focus;
    int *card = found ? crop_argb(f, w, h, c.card) : NULL;
    (*env)->ReleaseByteArrayElements(env, nv21, data, JNI_ABORT);

    set_bool(env, info, "topEdge", c.top);
    set_bool(env, info, "bottomEdge", c.bottom);
    set_bool(env, info, "leftEdge", c.left);
    set_bool(env, info, "rightEdge", c.right);
    set_int(env, info, "lightType", c.light);
    set_bool(env, info, "isNeedFocus", c.need_focus);
    set_int(env, info, "cardType", st->type);
    if (!found) return JNI_FALSE;

    set_bool(env, info, st->type == 0 ? "isHasFront" : "isHasBack", 1);
    jobject card_bitmap = new_bitmap(env, card, c.card.w, c.card.h, config);
    if ((*env)->ExceptionCheck(env)) {
        free(card);
        return JNI_FALSE;
    }
    float cx = c.card.x + c.card.w / 2.0f, cy = c.card.y + c.card.h / 2.0f;
    jclass cls = (*env)->GetObjectClass(env, thiz);
    if (with_face) {
        box p = portrait_of(card, c.card.w, c.card.h);
        int *face = malloc(sizeof(int) * p.w * p.h);
        for (int y = 0; y < p.h; y++)
            memcpy(face + y * p.w, card + (p.y + y) * c.card.w + p.x, sizeof(int) * p.w);
        jobject face_bitmap = new_bitmap(env, face, p.w, p.h, config);
        free(face);
        if ((*env)->ExceptionCheck(env)) {
            free(card);
            return JNI_FALSE;
        }
        jmethodID cb = (*env)->GetMethodID(env, cls, "detSuccess",
                                           "(ILandroid/graphics/Bitmap;Landroid/graphics/Bitmap;FFF)Z");
        (*env)->CallBooleanMethod(env, thiz, cb, st->type, card_bitmap, face_bitmap, cx, cy, (jfloat) c.focus_score);
    } else {
        jmethodID cb = (*env)->GetMethodID(env, cls, "detSuccess", "(Landroid/graphics/Bitmap;FFF)Z");
        (*env)->CallBooleanMethod(env, thiz, cb, card_bitmap, cx, cy, (jfloat) c.focus_score);
    }
    free(card);
    return JNI_TRUE;
}

/* The guide frame on screen: the region of interest scaled from the upright frame to the view. */
static void get_frame(JNIEnv *env, ocr_state *st, jint view_h, jint view_w, jint prev_w, jint prev_h, jobject rect) {
    if (prev_w <= 0 || prev_h <= 0) return;
    box r = ocr_roi(st, prev_w, prev_h);
    set_int(env, rect, "left", r.x * view_w / prev_h);
    set_int(env, rect, "top", r.y * view_h / prev_w);
    set_int(env, rect, "right", (r.x + r.w) * view_w / prev_h);
    set_int(env, rect, "bottom", (r.y + r.h) * view_h / prev_w);
}

static void set_roi(ocr_state *st, int x, int y, int w, int h) {
    pthread_mutex_lock(&ocr_lock);
    st->roi[0] = x;
    st->roi[1] = y;
    st->roi[2] = w;
    st->roi[3] = h;
    st->has_roi = w > 0 && h > 0;
    pthread_mutex_unlock(&ocr_lock);
}

#define OCR_METHODS(CLS, ST, WITH_FACE)                                                                      \
    JNIEXPORT void JNICALL Java_com_garlevel_face_##CLS##_init(JNIEnv *env, jobject thiz, jstring face,      \
                                                               jstring eye, jstring model) {                 \
        ST.ready = 1;                                                                                        \
    }                                                                                                        \
    JNIEXPORT void JNICALL Java_com_garlevel_face_##CLS##_getFrame(JNIEnv *env, jobject thiz, jint a, jint b, \
                                                                   jint c, jint d, jint type, jobject rect) { \
        get_frame(env, &ST, a, b, c, d, rect);                                                               \
    }                                                                                                        \
    JNIEXPORT void JNICALL Java_com_garlevel_face_##CLS##_setRoi(JNIEnv *env, jobject thiz, jint x, jint y,  \
                                                                 jint w, jint h) {                           \
        set_roi(&ST, x, y, w, h);                                                                            \
    }                                                                                                        \
    JNIEXPORT void JNICALL Java_com_garlevel_face_##CLS##_releaseRoi(JNIEnv *env, jobject thiz) {            \
        set_roi(&ST, 0, 0, 0, 0);                                                                            \
    }                                                                                                        \
    JNIEXPORT void JNICALL Java_com_garlevel_face_##CLS##_release(JNIEnv *env, jobject thiz) {               \
        set_roi(&ST, 0, 0, 0, 0);                                                                            \
        ST.ready = 0;                                                                                        \
    }                                                                                                        \
    JNIEXPORT jboolean JNICALL Java_com_garlevel_face_##CLS##_cardDet(JNIEnv *env, jobject thiz,             \
            jbyteArray nv21, jint w, jint h, jobject info, jfloat focus, jobject config) {                   \
        return card_det(env, thiz, &ST, nv21, w, h, info, focus, config, WITH_FACE);                         \
    }

OCR_METHODS(OCRBank, bank_state, 0)
OCR_METHODS(OCRDrive, drive_state, 1)
OCR_METHODS(OCRVehicle, vehicle_state, 1)

JNIEXPORT void JNICALL Java_com_garlevel_face_OCRDrive_setType(JNIEnv *env, jobject thiz, jint type) {
    drive_state.type = type;
}

JNIEXPORT void JNICALL Java_com_garlevel_face_OCRVehicle_setType(JNIEnv *env, jobject thiz, jint type) {
    vehicle_state.type = type;
}

/* ---------------------------------------------------------------- faces */

static struct {
    int clip[4];
    int type;
    int has_face;
    box face;
    int has_base;
    double base_cx, base_eye, base_mouth;
    double mouth;
    int seen_left, seen_right;
    unsigned char *last; /* luma of the last frame, frame layout */
    int last_w, last_h;
} fa;
static pthread_mutex_t face_lock = PTHREAD_MUTEX_INITIALIZER;

static int changed(double now, double base, double share) {
    return fabs(now - base) > share * (base + 1);
}

JNIEXPORT void JNICALL Java_com_garlevel_face_FaceAr_init(JNIEnv *env, jobject thiz, jstring face, jstring eye,
                                                          jstring model, jint l, jint t, jint r, jint b) {
    pthread_mutex_lock(&face_lock);
    fa.clip[0] = l;
    fa.clip[1] = t;
    fa.clip[2] = r;
    fa.clip[3] = b;
    fa.type = 0;
    fa.has_base = 0;
    fa.has_face = 0;
    pthread_mutex_unlock(&face_lock);
}

JNIEXPORT jint JNICALL Java_com_garlevel_face_FaceAr_faceDet(JNIEnv *env, jobject thiz, jbyteArray nv21, jint w,
                                                             jint h, jobject info) {
    if (nv21 == NULL || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, nv21) < w * h * 3 / 2) return 0;
    jbyte *data = (*env)->GetByteArrayElements(env, nv21, NULL);
    const unsigned char *f = (const unsigned char *) data;
    int gw, gh, ret = 0;
    unsigned char *grid = skin_grid_nv21(f, w, h, &gw, &gh);
    int min_cells = gw * gh / 150 > 4 ? gw * gh / 150 : 4;
    box fb = {0, 0, 0, 0};
    int count = skin_patches(grid, gw, gh, min_cells, &fb);
    free(grid);

    pthread_mutex_lock(&face_lock);
    int size = fb.w > fb.h ? fb.w : fb.h;
    double cx = fb.x + fb.w / 2.0, cy = fb.y + fb.h / 2.0;
    int to_screen = count == 1 && cx >= fa.clip[0] && cx < fa.clip[2] && cy >= fa.clip[1] && cy < fa.clip[3]
                    && fb.h * 5 >= fb.w * 4 && fb.h <= fb.w * 2.2;
    fa.has_face = count > 0;
    if (fa.has_face) {
        fa.face.x = (int) (cx - size / 2.0);
        fa.face.y = (int) (cy - size / 2.0);
        fa.face.w = fa.face.h = size;
        box eye_band = {fb.x + fb.w / 5, fb.y + fb.h / 5, fb.w * 3 / 5, fb.h / 4};
        box mouth_band = {fb.x + fb.w / 4, fb.y + fb.h * 3 / 5, fb.w / 2, fb.h / 4};
        double eye = mean_luma(f, w, h, eye_band);
        fa.mouth = mean_luma(f, w, h, mouth_band);
        if (!fa.has_base) {
            fa.has_base = 1;
            fa.base_cx = cx;
            fa.base_eye = eye;
            fa.base_mouth = fa.mouth;
            fa.seen_left = fa.seen_right = 0;
        } else {
            double moved = cx - fa.base_cx, turn = 0.15 * fb.w;
            if (moved < -turn) fa.seen_left = 1;
            if (moved > turn) fa.seen_right = 1;
            switch (fa.type) {
                case TYPE_BLINK: ret = changed(eye, fa.base_eye, 0.12); break;
                case TYPE_LEFT: ret = moved < -turn ? 1 : (moved > turn ? -1 : 0); break;
                case TYPE_RIGHT: ret = moved > turn ? 1 : (moved < -turn ? -1 : 0); break;
                case TYPE_SHAKE: ret = fa.seen_left && fa.seen_right; break;
                default: break;
            }
        }
    }
    if (fa.last_w != w || fa.last_h != h) {
        free(fa.last);
        fa.last = malloc((size_t) w * h);
        fa.last_w = w;
        fa.last_h = h;
    }
    memcpy(fa.last, f, (size_t) w * h);
    box face = fa.face;
    pthread_mutex_unlock(&face_lock);
    (*env)->ReleaseByteArrayElements(env, nv21, data, JNI_ABORT);

    set_bool(env, info, "hasFace", count > 0);
    set_int(env, info, "faceCount", count);
    set_int(env, info, "faceX", face.x);
    set_int(env, info, "faceY", face.y);
    set_int(env, info, "faceSize", count > 0 ? size : 0);
    set_bool(env, info, "isFaceToScreen", to_screen);
    return ret;
}

/* A new action starts from the face's next look. */
JNIEXPORT void JNICALL Java_com_garlevel_face_FaceAr_setType(JNIEnv *env, jobject thiz, jint type) {
    pthread_mutex_lock(&face_lock);
    fa.type = type;
    fa.has_base = 0;
    pthread_mutex_unlock(&face_lock);
}

JNIEXPORT jint JNICALL Java_com_garlevel_face_FaceAr_detectFaceSmile(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&face_lock);
    int ret = fa.type == TYPE_SMILE && fa.has_face && fa.has_base && changed(fa.mouth, fa.base_mouth, 0.12);
    pthread_mutex_unlock(&face_lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_garlevel_face_FaceAr_lipDetect(JNIEnv *env, jobject thiz, jintArray out) {
    pthread_mutex_lock(&face_lock);
    int ret = fa.has_face && fa.has_base && changed(fa.mouth, fa.base_mouth, 0.08);
    jint face[4] = {fa.face.x, fa.face.y, fa.face.w, fa.face.h};
    pthread_mutex_unlock(&face_lock);
    if (ret) (*env)->SetIntArrayRegion(env, out, 0, 4, face);
    return ret;
}

JNIEXPORT void JNICALL Java_com_garlevel_face_FaceAr_saveVideo(JNIEnv *env, jobject thiz, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    char name[1024];
    snprintf(name, sizeof name, "%s.pgm", p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    pthread_mutex_lock(&face_lock);
    FILE *out = fa.last ? fopen(name, "wb") : NULL;
    if (out) {
        fprintf(out, "P5\n%d %d\n255\n", fa.last_h, fa.last_w);
        for (int y = 0; y < fa.last_w; y++)
            for (int x = 0; x < fa.last_h; x++) fputc(luma(fa.last, fa.last_w, fa.last_h, x, y), out);
        fclose(out);
    }
    pthread_mutex_unlock(&face_lock);
}

JNIEXPORT void JNICALL Java_com_garlevel_face_FaceAr_release(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&face_lock);
    free(fa.last);
    memset(&fa, 0, sizeof fa);
    pthread_mutex_unlock(&face_lock);
}

/* Largest skin patch with a fifth of margin around it, as {x, y, width, height}, or null. */
JNIEXPORT jintArray JNICALL Java_com_garlevel_face_FaceUtil_findFace(JNIEnv *env, jclass cls, jintArray argb,
                                                                    jint w, jint h) {
    if (argb == NULL || w < CELL || h < CELL || (*env)->GetArrayLength(env, argb) < w * h) return NULL;
    jint *px = (*env)->GetIntArrayElements(env, argb, NULL);
    int gw, gh;
    unsigned char *grid = skin_grid_argb(px, w, h, &gw, &gh);
    (*env)->ReleaseIntArrayElements(env, argb, px, JNI_ABORT);
    box b;
    int count = skin_patches(grid, gw, gh, gw * gh / 100 > 4 ? gw * gh / 100 : 4, &b);
    free(grid);
    if (count == 0) return NULL;
    int mx = b.w / 5, my = b.h / 5;
    int x0 = clampi(b.x - mx, 0, w - 1), y0 = clampi(b.y - my, 0, h - 1);
    int x1 = clampi(b.x + b.w + mx, x0 + 1, w), y1 = clampi(b.y + b.h + my, y0 + 1, h);
    jint face[4] = {x0, y0, x1 - x0, y1 - y0};
    jintArray result = (*env)->NewIntArray(env, 4);
    (*env)->SetIntArrayRegion(env, result, 0, 4, face);
    return result;
}
