/*
 * Marker for protobuf lite messages and builders; adds no members.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessage extends MessageLiteOrBuilder {
}
