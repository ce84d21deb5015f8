// Stand-in for an obfuscated library interface (no registry serves it under this name): a marker
// that the merged helper classes carry; none of its members is called in the project.
package tortemex.com.google.protobuf;

public interface W0_2 {
}
