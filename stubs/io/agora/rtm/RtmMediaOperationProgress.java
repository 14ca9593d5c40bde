// Stand-in for Agora RTM 1.x (io.agora.rtm): media progress (only named in listener signatures; copies are instant here).
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
