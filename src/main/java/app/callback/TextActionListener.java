package app.callback;

/**
 * 单纯的 string 文本回调
 */
public interface TextActionListener {

    /**
     * 对 string 文本的各类业务操作
     * @param text 文本
     */
    void onText(String text);

    /**
     * This is the action with no text payload; isHandled reports true unless an implementer
     * overrides it.
     */
    void onAction();

    /**
     * @return 是否已处理，默认 true
     */
   default boolean isHandled() {
       return true;
   }

}
