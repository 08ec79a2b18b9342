package chatserver;

/**
 * A request the server refuses; its code and message go into the reply's envelope.
 */
final class Failure extends RuntimeException {
    final int code;

    Failure(String message) {
        this(ChatServer.FAILED, message);
    }

    Failure(int code, String message) {
        super(message);
        this.code = code;
    }
}
