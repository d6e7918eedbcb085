// Stand-in for the two classes that MirrorAudioCapture's kind 0 prints (a descriptor and its version), under the names Descriptor and Version; nothing else of them is used.
package unnamed

open class Descriptor

open class Version
