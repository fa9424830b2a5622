package backend;

/**
 * A refused call: answered as the envelope with this non-zero code and message.
 */
class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Code 1001: no token or an unknown one; the app's presenters then open LoginActivity. */
    static ApiError notLoggedIn() {
        return new ApiError(1001, "登录已失效，请重新登录");
    }

    static ApiError bad(String msg) {
        return new ApiError(1, msg);
    }
}
