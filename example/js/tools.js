function tip(text) {
    FR.Msg.alert('Tip', text);
}
