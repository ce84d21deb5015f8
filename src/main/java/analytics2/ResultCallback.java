/*
 * Links a network result to the thread that processes it. deliverResult only wraps the response in
 * a ResponseDispatcher and posts it to handler, so the listener and the c_2 and SessionBase
 * updates run on the handler's thread, not the caller's. The guarded block before the post reads
 * and writes only the static counters stateCode and flagBits. It is skipped while they keep their
 * initial values.
 */
package analytics2;

import android.os.Handler;

import org.json.JSONObject;

import startup.InitListener;

public final class ResultCallback {
    /**
     * ResponseDispatcher reads its enabled flag and application, and calls onFailure on it. It
     * must be set before a result is delivered.
     */
    public InitListener listener;
    /**
     * Must be non-null when deliverResult runs, since post is called on it without a check.
     */
    public Handler handler;

    public static String decodedFirst = StringCipher.decrypt("");
    public static String decodedSecond = StringCipher.decrypt("");
    /**
     * Starts at 9219, so every `stateCode <= 9218` test in deliverResult fails while it keeps this
     * value.
     */
    public static int stateCode = 9219;
    /**
     * Equals 0x808. The block in deliverResult runs only after this value has changed.
     */
    public static int flagBits = 2056;

    public final void deliverResult(JSONObject response) {
        Handler handler = this.handler;

        // opaque state updates; skipped while flagBits keeps its initial value
        if ((flagBits ^ 0x808) != 0) {
            if (stateCode <= 9218) {
                while (true) {
                    int state = stateCode;
                    int code = state + 26;
                    if (code != 74) {
                        if (code != 208) {
                            continue;
                        }
                        stateCode = state + state >> 1;
                        break;
                    }
                    stateCode = state % 9;
                }
            }

            while (true) {
                int flags = flagBits;
                int code = flags + 13;
                if (code == 72) {
                    while (true) {
                        flagBits *= 92;
                        if (stateCode <= 9218) {
                            while (true) {
                                int state = stateCode;
                                int branch = state + 39;
                                if (branch == 14) {
                                    stateCode = state >> 31;
                                    break;
                                }
                                if (branch != 102) {
                                    if (branch != 126) {
                                        if (branch != 146) {
                                            continue;
                                        }
                                        stateCode = ((state ^ 0x1222) + state) % 104;
                                        break;
                                    }
                                } else {
                                    stateCode = (state >> 114) % 19;
                                }
                                stateCode = (stateCode ^ 0x1562) % 63;
                            }
                        }
                    }
                }
                if (code == 144) {
                    while (true) {
                        flagBits >>= 56;
                        if (stateCode <= 9218) {
                            int state;
                            do {
                                state = stateCode;
                            } while (state + 52 != 98);
                            stateCode = state % 11 >> 26;
                        }
                    }
                }
                if (code != 252) {
                    if (code != 286) {
                        continue;
                    }
                    flagBits = flags ^ 0x119e;
                    if (stateCode <= 9218) {
                        while (true) {
                            int state = stateCode;
                            int branch = state + 13;
                            if (branch != 79) {
                                if (branch != 124) {
                                    if (branch != 162) {
                                        if (branch != 258) {
                                            continue;
                                        }
                                    } else {
                                        stateCode = state >> 120;
                                    }
                                    while (true) {
                                        stateCode += state;
                                    }
                                }
                                stateCode = (state + state >> 66) + state;
                            }
                            stateCode = (stateCode >> 59) % 62 >> 31;
                            break;
                        }
                    }
                    break;
                }
                flagBits = flags >> 20;
            }
        }

        // Posting makes deliverResult return at once. It is called from HttpRequestTask.run, and
        // the dispatcher later runs on the handler's thread.
        handler.post(new ResponseDispatcher(this, response));
    }
}
