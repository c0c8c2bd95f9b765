package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.diagnostics.HookStatus;

import java.lang.reflect.Method;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * The auth.importBotAuthorization request, which signs a bot in with its token.
 *
 * <p>Written as:</p>
 * <pre>
 * auth.importBotAuthorization#67a3ff2c {flags:#} api_id:int api_hash:string
 *   bot_auth_token:string = auth.Authorization;
 * </pre>
 *
 * <p>The constructor 0x67a3ff2c is 1738800940; flags are 0. The reply is read as
 * auth.Authorization.</p>
 */
public final class BotTokenRequest
        extends TLObject {
    /**
     * Written first; it must match the constructor in the schema above.
     */
    static final int CONSTRUCTOR = 1738800940;
    static final int FLAGS = 0;
    static final String STREAM = "org.telegram.tgnet.OutputSerializedData";
    final int apiId;
    final String apiHash;
    final String token;

    public BotTokenRequest(int apiId, String apiHash, String token) {
        this.apiId = apiId;
        this.apiHash = apiHash;
        this.token = token;
    }

    @Override
    public String toString() {
        return "auth.importBotAuthorization";
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        write(stream);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData responseData, int requestError, boolean remaining) {
        // Any reply is parsed as auth.Authorization, with the request's error code passed through.
        return TLRPC.auth_Authorization.TLdeserialize(responseData, requestError, remaining);
    }

    /**
     * Writes the request through the stream's own methods, looked up by name.
     */
    public void write(Object stream) {
        try {
            // Looked up through the stream's own class loader, without initialising the class.
            Class<?> output = Class.forName(STREAM, false, stream.getClass().getClassLoader());
            Method writeInt = HostNames.method(output, "writeInt32", int.class);
            Method writeString = HostNames.method(output, "writeString", String.class);
            // The order is the schema's: constructor, flags, api_id, api_hash, bot_auth_token;
            // reordering breaks the request.
            writeInt.invoke(stream, CONSTRUCTOR);
            writeInt.invoke(stream, FLAGS);
            writeInt.invoke(stream, apiId);
            writeString.invoke(stream, apiHash);
            writeString.invoke(stream, token);
        } catch (Throwable throwable) {
            // Recorded, not thrown into the host's serializer.
            HookStatus.threw("Bot token sign-in", "write request", throwable);
        }
    }
}
