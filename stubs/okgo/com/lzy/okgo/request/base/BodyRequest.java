// Stand-in for OkGo's body-carrying builder base (com.lzy.okgo.request.base.BodyRequest): a JSON
// body (upJson), or form params and files, sent multipart when asked or when files are present,
// else url-encoded.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    protected boolean isMultipart;
    protected String json;
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** The body becomes this JSON text; form params and files are then not sent. */
    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        fileList(key).add(file);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        if (files != null && !files.isEmpty()) {
            fileList(key).addAll(files);
        }
        return (R) this;
    }

    private List<File> fileList(String key) {
        List<File> files = fileParams.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParams.put(key, files);
        }
        return files;
    }

    protected RequestBody buildBody() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        // A multipart body needs at least one part, so an empty one is sent as an empty form.
        if (fileParams.isEmpty() && (!isMultipart || urlParams.isEmpty())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        // Reached with no JSON body when files are present, or when isMultipart is set and there
        // is at least one form param. OkGo takes its multipart branch whenever isMultipart is set,
        // and okhttp's MultipartBody.Builder.build throws IllegalStateException when no part was
        // added.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
