/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): the content of a message in the in-process chat store. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
