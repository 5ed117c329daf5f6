package proto;

import com.google.protobuf.g1_2;

/**
 * Marker interface that adds no members to g1_2.
 */
public interface ProtoMessage extends g1_2 {
}
