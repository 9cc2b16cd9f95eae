/*
 * Callbacks for logging HTTP traffic: the start of a request, a request with its body, and
 * completed plain or multipart exchanges with timing, status, headers, body and URL details.
 */
package network;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface HttpEventListener {

    void logRequestStart(Request request);

    void logResponse(long tookMs, boolean requestSuccessful, int requestCode, String url, List<String> header, String body, String Url);

    void logMultipartRequest(long tookMs, boolean requestSuccessful, int responseCode, String responseMessage, MediaType contentType, String requestBody, List<String> headers, String url, String urlHost);

    void logRequest(Request request, String body);
}
